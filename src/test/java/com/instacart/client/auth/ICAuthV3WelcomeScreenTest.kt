package com.instacart.client.auth

import android.widget.EditText
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedOutApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The server-driven welcome from the signed-out start, with the backend keeping V4 off: its
 * "Log in" opens the container's log-in drawer over the welcome (its email input and buttons).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAuthV3WelcomeScreenTest {
  private lateinit var app: SignedOutApp

  @After
  fun close() = app.close()

  @Test
  fun logInOpensTheLogInDrawer() {
    app = SignedOutApp { store.authV4Variant = "control" }
    app.next(ICAuthV3Activity::class.java)
    app.awaitTexts { "Log in" in it }
    assertTrue(app.views { it is EditText }.isEmpty())

    app.click("Log in")
    val drawer = app.awaitTexts { "Continue as guest" in it }
    assertTrue(drawer.toString(), "Continue as guest" in drawer)
    assertTrue(app.views { it is EditText }.isNotEmpty())
  }
}
