/*
 * Declares one accessor through which implementers expose an accessibility manager.
 */
package com.instacart.client.accessibility

interface WithAccessibility {
    fun accessibilityManager(): ICAccessibilityManager
}
