package com.instacart.client.auth.sso.pbi

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedOutApp
import com.instacart.client.auth.ICAuthV3Activity
import com.instacart.client.auth.sso.ICSSOActivityParams
import com.instacart.client.authv4.sso.SsoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Retailer-partner sign-on from the signed-out start (the server-driven welcome): the log-in
 * drawer's partner button opens the partner's sign-in page from the backend's sign-in methods; the
 * partner's token is sent to the backend, which signs in that account's user, and the flow ends on
 * the store with the token stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICPbiSsoScreenTest {
  private lateinit var app: SignedOutApp

  @After
  fun close() = app.close()

  @Test
  fun thePartnersTokenSignsItsUserIn() {
    app = SignedOutApp { store.authV4Variant = "control"; store.signUp("ada@example.com", "password1", "Ada", null) }
    app.next(ICAuthV3Activity::class.java)
    app.awaitTexts { "Log in" in it }
    app.click("Log in")
    app.awaitTexts { "Log in with your store account" in it }
    val page = SsoProvider.signIn(app, "Log in with your store account", ICPbiSsoActivity::class.java,
      app.backend.store.providerToken("pbi", "ada@example.com"))
    assertEquals("${app.baseUrl}/partner/sso", page.getParcelableExtra<ICSSOActivityParams>("sso params")?.signInUri)

    val main = app.awaitTexts(30_000) { "Store" in it }
    assertTrue(main.toString(), main.containsAll(listOf("Store", "Browse", "Your items")))
    assertEquals("ada@example.com", app.backend.store.userByToken(app.configuration.accessToken)?.email)
  }
}
