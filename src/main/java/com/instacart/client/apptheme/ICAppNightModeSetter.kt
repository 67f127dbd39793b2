/*
 * Applies an app-wide NightMode; ICAppThemeUseCase calls it once the theme is resolved.
 */
package com.instacart.client.apptheme

interface ICAppNightModeSetter {
    fun setNightModeTo(mode: NightMode)
}
