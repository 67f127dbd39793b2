package com.instacart.client.account

/**
 * The account menu's high contrast switch; isAppInDarkMode tells the row which colours are on.
 */
data class ICHighContrastRow(
    val isAppInDarkMode: Boolean,
)
