/*
 * Declares a stateless singleton object with no members or behavior.
 */
package com.instacart.client.core

object EMPTY
