package com.instacart.client.authv4.login

import com.instacart.client.ICAppStartTest
import com.instacart.client.ICMainActivity
import com.instacart.client.SignedInApp
import com.instacart.client.SignedOutApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Log in from the signed-out start: the auth home's "Log in" opens the tabbed screen; on its email
 * tab a wrong password is refused with the backend's message, the right one stores the user's
 * token and opens the signed-in main screen with the store tabs.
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
    app.type("Password", "wrong-pass")
    app.click("Continue")
    SignedInApp.await { ShadowDialog.getLatestDialog()?.isShowing == true }
    val dialog = ShadowDialog.getLatestDialog()
    assertTrue(SignedInApp.texts(dialog.window!!.decorView).contains("Wrong email or password"))
    SignedInApp.click(dialog.window!!.decorView, "Ok")

    app.type("Password", "password1")
    app.click("Continue")
    app.next(ICMainActivity::class.java)
    val main = app.awaitTexts(30_000) { "Store" in it }
    assertTrue(main.toString(), main.containsAll(listOf("Store", "Browse", "Your items")))
    assertEquals("ada@example.com", app.backend.store.userByToken(app.configuration.accessToken)?.email)
  }
}
