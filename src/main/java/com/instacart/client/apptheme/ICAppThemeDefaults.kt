/*
 * Supplies the theme used when dark mode is allowed but no preference exists.
 */
package com.instacart.client.apptheme

interface ICAppThemeDefaults {
    val defaultAppThemeWhenDarkModeAllowed: ICAppTheme
}
