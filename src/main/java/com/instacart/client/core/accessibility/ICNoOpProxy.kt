/*
 * A singleton ICAccessibilityProxy that declares no members of its own.
 */
package com.instacart.client.core.accessibility

object ICNoOpProxy : ICAccessibilityProxy
