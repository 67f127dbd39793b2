package com.instacart.client.authv4.existinguser

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedOutApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Sign-up with an email the backend already holds opens the existing-user screen for that email;
 * its Continue refuses a wrong password with the backend's message, and the right one signs that
 * user in and opens the store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAuthExistingUserScreenTest {
  private lateinit var app: SignedOutApp

  @After
  fun close() = app.close()

  @Test
  fun aTakenEmailOpensTheExistingUserScreenWhichLogsIn() {
    app = SignedOutApp { store.signUp("ada@example.com", "password1", "Ada", null) }.toAuthHome()
    app.click("Sign up")
    app.awaitTexts { "Continue with google" in it }
    app.clickDescribed("Email")
    app.type("Email", "ada@example.com")
    app.click("Continue")

    val shown = app.awaitTexts { "Existing user" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Existing user", "Forgot password action", "Continue")))
    assertEquals("", app.configuration.accessToken.orEmpty())

    app.logInAfterAWrongPassword("ada@example.com", "password1")
  }
}
