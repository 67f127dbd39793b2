/*
 * Defaults to FOLLOW_SYSTEM, looked up by id, with the constant as fallback.
 */
package com.instacart.client.apptheme

class ICAppThemeDefaultsImpl : ICAppThemeDefaults {
    override val defaultAppThemeWhenDarkModeAllowed: ICAppTheme
        get() = ICAppTheme.fromId("follow_system") ?: ICAppTheme.FOLLOW_SYSTEM
}
