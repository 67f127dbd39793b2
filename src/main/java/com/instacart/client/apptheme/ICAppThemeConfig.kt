package com.instacart.client.apptheme

/**
 * @param [appTheme] the app theme to apply
 * @param [isDarkModeAllowed] whether dark mode may be used
 * */
data class ICAppThemeConfig(val appTheme: ICAppTheme, val isDarkModeAllowed: Boolean)
