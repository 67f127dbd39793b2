package com.instacart.client.auth.guest

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.SignedOutApp
import com.instacart.client.auth.ICAuthV3Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Guest mode from the signed-out start: the server-driven welcome's log-in drawer offers
 * "Continue as guest", which makes a guest at the backend (its form token first) and stores the
 * guest's token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICGuestLoginScreenTest {
  private lateinit var app: SignedOutApp

  @After
  fun close() = app.close()

  @Test
  fun continueAsGuestStoresAGuestsToken() {
    app = SignedOutApp { store.authV4Variant = "control" }
    app.next(ICAuthV3Activity::class.java)
    app.awaitTexts { "Log in" in it }
    app.click("Log in")
    app.awaitTexts { "Continue as guest" in it }
    app.click("Continue as guest")

    SignedInApp.await { app.configuration.accessToken?.let { app.backend.store.userByToken(it) } != null }
    assertEquals(true, app.backend.store.userByToken(app.configuration.accessToken)?.guest)
  }
}
