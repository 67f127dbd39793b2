package com.instacart.client.authv4.sso

import android.app.Activity
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedOutApp
import com.instacart.client.auth.sso.facebook.ICFacebookConnectActivity
import com.instacart.client.auth.sso.google.ICGoogleConnectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Google and Facebook sign-in from the signed-out start: the sign-up screen's provider button opens
 * the provider's sign-in, whose token the app exchanges with the backend for the session of that
 * provider account's user, and the signed-in main screen opens with the token stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICSsoScreenTest {
  private lateinit var app: SignedOutApp

  @After
  fun close() = app.close()

  @Test
  fun theGoogleAccountsTokenSignsItsUserIn() = signsIn("google", ICGoogleConnectActivity::class.java)

  @Test
  fun theFacebookAccountsTokenSignsItsUserIn() = signsIn("facebook", ICFacebookConnectActivity::class.java)

  private fun signsIn(provider: String, signIn: Class<out Activity>) {
    app = SignedOutApp { store.signUp("ada@example.com", "password1", "Ada", null) }.toAuthHome()
    app.click("Sign up")
    app.awaitTexts { "Continue with $provider" in it }
    SsoProvider.signIn(app, "Continue with $provider", signIn, app.backend.store.providerToken(provider, "ada@example.com"))

    val main = app.awaitTexts(30_000) { "Store" in it }
    assertTrue(main.toString(), main.containsAll(listOf("Store", "Browse", "Your items")))
    assertEquals("ada@example.com", app.backend.store.userByToken(app.configuration.accessToken)?.email)
  }
}
