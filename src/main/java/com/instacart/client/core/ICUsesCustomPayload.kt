/*
 * Empty marker interface; implementing it adds no members and only tags a type.
 */
package com.instacart.client.core

interface ICUsesCustomPayload
