/*
 * Persistence contract for the high-contrast colors setting used by ICAccessibilityService.
 */
package com.instacart.client.core.accessibility

interface ICAccessibilityStore {
    fun isHighContrastEnabled(): Boolean
    fun setHighContrastColors(on: Boolean)
}
