package com.instacart.client.apptheme

import androidx.appcompat.app.AppCompatDelegate
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's theme: this flavour of the app allows no dark mode, so the signed-in start runs light
 * even with dark stored as the user's choice, and the account menu offers no theme picker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAppThemeScreenTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  @Test fun flavourKeepsTheLightTheme() {
    val main = app.main
    ICAppThemePrefsStoreImpl(main).userPreference = ICAppTheme.DARK
    app.app.daggerManager.applicationComponent.appThemeUseCase().updateAppTheme()
    assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

    app.routeTo(ICAppRoute.Account(ICAppRoute.Account.MenuItem.MENU, isGuest = false, zipCode = null))
    val notifications = main.getString(R.string.ic__account_text_menunotifications)
    val shown = AccountScreens.awaitTexts({ main.window.decorView }) { notifications in it }
    assertTrue(shown.toString(), notifications in shown)
    assertFalse(shown.toString(), main.getString(R.string.ic__account_text_menutheme) in shown)
  }
}
