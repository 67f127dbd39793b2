package com.instacart.client.auth.guest

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.SignedOutApp
import com.instacart.client.auth.ICAuthV3Activity
import android.app.Activity
import com.instacart.client.ICMainActivity
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.main.ICAppRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Guest mode from the signed-out start: the server-driven welcome's log-in drawer offers
 * "Continue as guest", which makes a guest at the backend (its form token first) and stores the
 * guest's token, and the flow ends on the store's main screen; there the guest's sign-up (the
 * guest sign-up route) converts the guest into the new user and hands back to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
// The field takes focus again from its list's own layout (the list moves focus to the field's
// rebound row), and the render that the focus change starts updates the list during that layout,
// which drops the update until the list is laid out again: under native graphics nothing does so
// before the test's click (a device's opening keyboard resizes the window), under the legacy
// graphics the field's text measuring does. Kept on the legacy graphics.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class ICGuestLoginScreenTest {
  private lateinit var app: SignedOutApp

  @After
  fun close() = app.close()

  @Test
  fun aGuestFromTheWelcomeSignsUpAndIsConverted() {
    app = SignedOutApp { store.authV4Variant = "control" }
    app.next(ICAuthV3Activity::class.java)
    app.awaitTexts { "Log in" in it }
    app.click("Log in")
    app.awaitTexts { "Continue as guest" in it }
    app.click("Continue as guest")

    SignedInApp.await { app.configuration.accessToken?.let { app.backend.store.userByToken(it) } != null }
    val guestToken = app.configuration.accessToken
    assertEquals(true, app.backend.store.userByToken(guestToken)?.guest)

    app.next(ICMainActivity::class.java)
    app.awaitTexts(30_000) { "Store" in it }
    (app.current as ICMainActivity).router.routeTo(ICAppRoute.GuestSignup)
    app.next(ICAuthV4Activity::class.java)
    app.awaitTexts { "Continue" in it }
    app.type("Email", "gus@example.com")
    app.click("Continue")
    app.awaitTexts { "Password" in it }
    app.type("Password", "secret123")
    app.click("Continue")
    SignedInApp.await { app.current.isFinishing }
    assertEquals(Activity.RESULT_OK, shadowOf(app.current).resultCode)
    assertEquals("gus@example.com", app.backend.store.userByToken(app.configuration.accessToken)?.email)
    assertEquals("gus@example.com", app.backend.store.userByToken(guestToken)?.email)
  }
}
