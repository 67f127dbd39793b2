/*
 * Decides which app theme applies and pushes it to the night-mode setter. appThemeConfig is
 * recomputed on each read from the dark-mode allowance, the stored preference and the defaults,
 * and updateAppTheme maps that result to a NightMode and applies it.
 */
package com.instacart.client.apptheme

class ICAppThemeUseCase(
    private val prefsStore: ICAppThemePrefsStore,
    private val darkModeAllowance: ICDarkModeAllowance,
    private val systemWideDarkModeSupportChecker: ICSystemWideDarkModeSupportChecker,
    private val nightModeSetter: ICAppNightModeSetter,
    private val defaults: ICAppThemeDefaults
) {
    val appThemeConfig: ICAppThemeConfig
        get() {
            val isDarkModeAllowed = darkModeAllowance.isDarkModeAllowed()
            // If dark mode isn't allowed, LIGHT is forced; e.g. a stored DARK still yields LIGHT.
            val appTheme = if (!isDarkModeAllowed) {
                ICAppTheme.LIGHT
            } else {
                // With no stored preference, the default applies, FOLLOW_SYSTEM in the shown
                // implementation.
                prefsStore.userPreference
                    ?: defaults.defaultAppThemeWhenDarkModeAllowed
            }
            return ICAppThemeConfig(appTheme, isDarkModeAllowed)
        }

    /**
     * Stores the user's choice; updateAppTheme() applies it.
     */
    fun setUserAppTheme(appTheme: ICAppTheme) {
        prefsStore.userPreference = appTheme
    }

    fun updateAppTheme() {
        // Reads appThemeConfig afresh, so allowance and preferences are checked at call time.
        val nightMode: NightMode = when (appThemeConfig.appTheme) {
            ICAppTheme.LIGHT -> NightMode.NO
            ICAppTheme.DARK -> NightMode.YES
            // Devices without system-wide dark mode, below API 29 in the shown checker, get
            // FOLLOW_BATTERY_SAVER instead.
            ICAppTheme.FOLLOW_SYSTEM -> {
                val supported = systemWideDarkModeSupportChecker.isSystemWideDarkModeSupported
                when (supported) {
                    true -> NightMode.FOLLOW_SYSTEM
                    false -> NightMode.FOLLOW_BATTERY_SAVER
                }
            }
        }
        nightModeSetter.setNightModeTo(nightMode)
    }
}
