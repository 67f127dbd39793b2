/*
 * Allows dark mode only when ICAppPbiConfigProvider.config.isPbi is false and high contrast is
 * off.
 */
package com.instacart.client.apptheme

import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.configuration.pbi.ICAppPbiConfigProvider

class ICDarkModeAllowanceImpl(private val accessibilityManager: ICAccessibilityManager) : ICDarkModeAllowance {
    /**
     * Fixed at construction, whereas high contrast is re-read on every call, so toggling it takes
     * effect.
     */
    private val isDarkModeAllowedForThisAppFlavor = !ICAppPbiConfigProvider.config.isPbi

    override fun isDarkModeAllowed(): Boolean {
        val highContrastEnabled = accessibilityManager.isHighContrastEnabled()
        return isDarkModeAllowedForThisAppFlavor && !highContrastEnabled
    }
}
