package com.instacart.client.auth

import android.view.inputmethod.EditorInfo
import android.widget.EditText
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

/**
 * The server-driven welcome from the signed-out start, with the backend keeping V4 off: its
 * "Log in" opens the container's log-in drawer; the email leads to the log-in step, whose password
 * and "Log in" store the user's token and end the flow on the store's main screen. Its "Sign up"
 * opens the sign-up step: a new email and password create the user and open the store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAuthV3WelcomeScreenTest {
  private lateinit var app: SignedOutApp

  @After
  fun close() = app.close()

  @Test
  fun logInThroughTheDrawerOpensTheStore() {
    app = SignedOutApp { store.authV4Variant = "control"; store.signUp("ada@example.com", "password1", "Ada", null) }
    app.next(ICAuthV3Activity::class.java)
    app.awaitTexts { "Log in" in it }
    app.click("Log in")
    app.awaitTexts { "Continue as guest" in it }
    val email = app.views { it is EditText }.single() as EditText
    email.requestFocus()
    email.setText("ada@example.com")
    email.onEditorAction(EditorInfo.IME_ACTION_DONE)
    assertTrue(SignedInApp.await { app.type("Password", "password1") })
    app.click("Log in")
    app.next(ICMainActivity::class.java)
    val main = app.awaitTexts(30_000) { "Store" in it }
    assertTrue(main.toString(), main.containsAll(listOf("Store", "Browse", "Your items")))
    assertEquals("ada@example.com", app.backend.store.userByToken(app.configuration.accessToken)?.email)
  }

  @Test
  fun signUpOpensTheStore() {
    app = SignedOutApp { store.authV4Variant = "control" }
    app.next(ICAuthV3Activity::class.java)
    app.awaitTexts { "Sign up" in it }
    app.click("Sign up")
    assertTrue(SignedInApp.await { app.type("Email", "milo.v3@mailbox.test") })
    assertTrue(app.type("Password", "kettle-78"))
    app.click("Sign up")
    app.next(ICMainActivity::class.java)
    val main = app.awaitTexts(30_000) { "Store" in it }
    assertTrue(main.toString(), main.containsAll(listOf("Store", "Browse", "Your items")))
    assertEquals("milo.v3@mailbox.test", app.backend.store.userByToken(app.configuration.accessToken)?.email)
  }
}
