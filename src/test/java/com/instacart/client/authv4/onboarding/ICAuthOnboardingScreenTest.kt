package com.instacart.client.authv4.onboarding

import android.widget.EditText
import com.instacart.client.ICAppStartTest
import com.instacart.client.ICMainActivity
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
 * Onboarding after a sign-up: the address search's suggestion, then the stores that deliver there,
 * and the chosen store opens in the signed-in main screen with its tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
// The field takes focus again from its list's own layout (the list moves focus to the field's
// rebound row), and the render that the focus change starts updates the list during that layout,
// which drops the update until the list is laid out again: under native graphics nothing does so
// before the test's click (a device's opening keyboard resizes the window), under the legacy
// graphics the field's text measuring does. Kept on the legacy graphics.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class ICAuthOnboardingScreenTest {
  private lateinit var app: SignedOutApp

  @After
  fun close() = app.close()

  @Test
  fun anAddressAndAStoreLeadToThatStoresTabs() {
    app = SignedOutApp().toAuthHome()
    app.click("Sign up")
    app.awaitTexts { "Continue with google" in it }
    app.clickDescribed("Email")
    app.type("Email", "ann@example.com")
    app.click("Continue")
    app.awaitTexts { "Password" in it }
    app.type("Password", "secret123")
    app.click("Continue")
    app.awaitTexts { "Current location" in it }

    (app.views { it is EditText }.first() as EditText).apply { requestFocus(); setText("123 Main Street") }
    app.awaitTexts { "San Francisco 94105" in it }
    app.click("San Francisco 94105")
    val stores = app.awaitTexts { "Corner Market" in it }
    assertTrue(stores.toString(), stores.containsAll(listOf("Green Grocer", "Corner Market")))
    app.click("Corner Market")

    app.next(ICMainActivity::class.java)
    val main = app.awaitTexts(30_000) { "Store" in it }
    assertTrue(main.toString(), main.containsAll(listOf("Store", "Browse", "Your items")))
    val user = app.backend.store.userByToken(app.configuration.accessToken)!!
    assertEquals("2", user.retailerId)
    assertTrue(user.addresses.any { it.streetAddress == "123 Main Street" })
  }
}
