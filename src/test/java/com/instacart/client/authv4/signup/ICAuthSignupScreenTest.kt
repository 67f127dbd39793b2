package com.instacart.client.authv4.signup

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedOutApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Sign-up from the signed-out start: the auth home's "Sign up" sheet, its terms linked, then the
 * email step (an empty and a malformed email refused), the password step, and the new user's
 * token stored on the way to onboarding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
// The field takes focus again from its list's own layout (the list moves focus to the field's
// rebound row), and the render that the focus change starts updates the list during that layout,
// which drops the update until the list is laid out again: under native graphics nothing does so
// before the test's click (a device's opening keyboard resizes the window), under the legacy
// graphics the field's text measuring does. Kept on the legacy graphics.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class ICAuthSignupScreenTest {
  private lateinit var app: SignedOutApp

  @After
  fun close() = app.close()

  @Test
  fun aNewEmailSignsUpAfterAnEmptyAndAMalformedOne() {
    app = SignedOutApp().toAuthHome()
    app.click("Sign up")
    val sheet = app.awaitTexts { "Continue with google" in it }
    assertTrue(sheet.toString(), "By continuing, you agree to our Terms of Service and Privacy Policy" in sheet)

    assertTrue(app.clickDescribed("Email"))
    app.click("Continue")
    assertTrue("Invalid email" in app.awaitTexts { "Invalid email" in it })
    app.type("Email", "ann@")
    app.click("Continue")
    assertEquals("available", app.backend.store.emailAvailability("ann@example.com"))
    assertTrue("Invalid email" in app.awaitTexts { "ann@" in it })

    app.type("Email", "ann@example.com")
    app.click("Continue")
    app.awaitTexts { "Password" in it }
    app.type("Password", "secret123")
    app.click("Continue")

    val onboarding = app.awaitTexts { "Current location" in it }
    assertTrue(onboarding.toString(), "Current location" in onboarding)
    assertEquals("unavailable", app.backend.store.emailAvailability("ann@example.com"))
    assertEquals("ann@example.com", app.backend.store.userByToken(app.configuration.accessToken)?.email)
  }
}
