package com.instacart.client.onboarding.pickup

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Pickup onboarding, opened as the pickup actions open it: the backend's steps show one after the
 * other through the footer's button, and the last one completes the flow: the onboarding closes on
 * the store it was opened over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICOnboardingPickupScreenTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  @Test fun theStepsFollowTheFooterAndTheLastClosesTheOnboarding() {
    val root = { app.main.window.decorView }
    app.routeTo(ICAppRoute.Contract(ICOnboardingPickupFragmentContract("next_gen/pickup/onboarding")))
    val first = SignedInApp.awaitTexts(root) { "Order ahead and pick up at the store" in it }
    assertTrue(first.toString(), first.containsAll(listOf("Order ahead and pick up at the store", "Next")))

    assertTrue(SignedInApp.click(root(), "Next"))
    val second = SignedInApp.awaitTexts(root) { "Check in when you arrive and we bring it out" in it }
    assertTrue(second.toString(), "Order ahead and pick up at the store" !in second && "Got it" in second)

    assertTrue(SignedInApp.click(root(), "Got it"))
    val after = SignedInApp.awaitTexts(root) { "Store" in it }
    assertTrue(after.toString(), "Check in when you arrive and we bring it out" !in after && "Store" in after)
  }
}
