package com.instacart.client.apptheme

import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start applies the stored app theme to AppCompat's night mode (ICApplication.onCreate).
 */
@RunWith(RobolectricTestRunner::class)
class ICAppThemeUseCaseTest {

  private val prefs = ICAppThemePrefsStoreImpl(RuntimeEnvironment.getApplication())
  private var darkModeAllowed = true

  private val useCase = ICAppThemeUseCase(
    prefs,
    object : ICDarkModeAllowance {
      override fun isDarkModeAllowed() = darkModeAllowed
    },
    ICSystemWideDarkModeSupportCheckerImpl(),
    ICAppNightModeSetterImpl(),
    ICAppThemeDefaultsImpl()
  )

  @Test
  fun storedThemeSetsNightModeAndDisallowedDarkModeForcesLight() {
    // Nothing stored: the default follows the system (SDK 35 supports a system-wide dark mode).
    useCase.updateAppTheme()
    assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())

    prefs.userPreference = ICAppTheme.DARK
    useCase.updateAppTheme()
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

    darkModeAllowed = false
    useCase.updateAppTheme()
    assertEquals(ICAppTheme.LIGHT, useCase.appThemeConfig.appTheme)
    assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
  }
}
