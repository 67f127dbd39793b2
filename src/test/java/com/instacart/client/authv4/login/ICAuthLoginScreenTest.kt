package com.instacart.client.authv4.login

import android.content.Intent
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.SignedOutApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Log in from the signed-out start: the auth home's "Log in" opens the tabbed screen; on its email
 * tab a wrong password is refused with the backend's message, the right one stores the user's
 * token and opens the signed-in main screen with the store tabs. A finger on the home footer's
 * shopper link opens the shopper sign-up page in the browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAuthLoginScreenTest {
  private lateinit var app: SignedOutApp

  @After
  fun close() = app.close()

  @Test
  fun aWrongPasswordIsRefusedThenTheRightOneOpensTheStore() {
    app = SignedOutApp { store.signUp("ada@example.com", "password1", "Ada", null) }.toAuthHome()
    app.click("Log in")
    app.awaitTexts { "Email tab" in it }
    app.click("Email tab")
    app.type("Email", "ada@example.com")
    app.logInAfterAWrongPassword("ada@example.com", "password1")
  }

  @Test
  fun anEmptyFormSendsNoLogIn() {
    app = SignedOutApp().toAuthHome()
    app.click("Log in")
    app.awaitTexts { "Email tab" in it }
    app.click("Email tab")
    app.awaitTexts { "Continue" in it }
    app.backend.failing += "CreateUserSession" // a log-in that reaches the stand-in takes this entry
    app.click("Continue")
    val shown = app.awaitTexts { it.containsAll(listOf("Invalid email", "Login password too short")) }
    assertTrue(shown.toString(), shown.containsAll(listOf("Invalid email", "Login password too short")))
    assertFalse(SignedInApp.await(3_000) { "CreateUserSession" !in app.backend.failing || ShadowDialog.getLatestDialog()?.isShowing == true })
  }

  @Test
  fun theShopperLinkOpensTheShopperPage() {
    app = SignedOutApp().toAuthHome()
    app.awaitTexts { "Shopper link" in it }
    assertTrue(app.click("Shopper link"))

    var opened: Intent? = null
    assertTrue(SignedInApp.await { shadowOf(app.current).nextStartedActivity?.also { opened = it } != null })
    assertEquals(Intent.ACTION_VIEW, opened!!.action)
    assertEquals("https://links.example/become_shopper", opened!!.dataString)
  }
}
