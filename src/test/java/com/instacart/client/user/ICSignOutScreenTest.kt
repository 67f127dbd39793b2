package com.instacart.client.user

import android.content.Intent
import android.os.Looper
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.auth.ICAuthV3Activity
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.persistence.ICConfiguration
import com.instacart.client.starmarket.R
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Sign out from the account menu: the stored token and the user's settings (a birthday entered) are cleared (the server
 * setting stays), the signed-in screens close and the signed-out start opens on the auth home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICSignOutScreenTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  @Test fun logOutClearsTheUserAndOpensTheSignedOutStart() {
    val main = app.main
    val configuration = ICConfiguration(app.app, "configuration")
    configuration.setLastEnteredBirthday(Date(642_000_000_000L))
    assertTrue(AccountScreens.drawerClick(main, "Account"))
    val logOut = main.getString(R.string.ic__account_menuitem_logout)
    AccountScreens.awaitTexts({ main.window.decorView }) { logOut in it }
    AccountScreens.click(main.window.decorView, logOut)
    assertTrue(AccountScreens.await { AccountScreens.dialog() != null })
    assertTrue(AccountScreens.click(AccountScreens.dialog()!!.window!!.decorView, main.getString(R.string.ic__button_ok)))

    val welcome = shadowOf(main).nextStartedActivity
    assertEquals(ICAuthV3Activity::class.java.name, welcome.component?.className)
    // The main screen closes: finished, or cleared with its task by the new one (from a non-activity context).
    assertTrue(main.isFinishing || welcome.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    assertEquals("", configuration.accessToken.orEmpty())
    assertEquals(null, configuration.getLastEnteredBirthdayDate())
    assertEquals(app.baseUrl, configuration.preferencesWrapper.getString("custom_server", null))

    val v3 = Robolectric.buildActivity(ICAuthV3Activity::class.java, welcome).setup().get()
    var v4 = shadowOf(v3).nextStartedActivity
    SignedInApp.await { (v4 ?: shadowOf(v3).nextStartedActivity.also { v4 = it }) != null }
    assertEquals(ICAuthV4Activity::class.java.name, v4?.component?.className)
    val home = Robolectric.buildActivity(ICAuthV4Activity::class.java, v4).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val shown = SignedInApp.awaitTexts({ home.window.decorView }) { it.containsAll(listOf("Log in", "Sign up")) }
    assertTrue(shown.toString(), shown.containsAll(listOf("Log in", "Sign up")))
  }
}
