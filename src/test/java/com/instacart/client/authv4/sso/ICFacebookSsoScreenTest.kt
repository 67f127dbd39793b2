package com.instacart.client.authv4.sso

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedOutApp
import com.instacart.client.auth.sso.facebook.ICFacebookConnectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Facebook sign-in from the signed-out start: the sign-up screen's Facebook button opens the Facebook
 * sign-in, whose token the app exchanges with the backend for the session of that Facebook account's
 * user, and the signed-in main screen opens with the token stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICFacebookSsoScreenTest {
  private lateinit var app: SignedOutApp

  @After
  fun close() = app.close()

  @Test
  fun theFacebookAccountsTokenSignsItsUserIn() {
    app = SignedOutApp { store.signUp("ada@example.com", "password1", "Ada", null) }.toAuthHome()
    app.click("Sign up")
    app.awaitTexts { "Continue with facebook" in it }
    SsoProvider.signIn(app, "Continue with facebook", ICFacebookConnectActivity::class.java, app.backend.store.providerToken("facebook", "ada@example.com"))

    val main = app.awaitTexts(30_000) { "Store" in it }
    assertTrue(main.toString(), main.containsAll(listOf("Store", "Browse", "Your items")))
    assertEquals("ada@example.com", app.backend.store.userByToken(app.configuration.accessToken)?.email)
  }
}
