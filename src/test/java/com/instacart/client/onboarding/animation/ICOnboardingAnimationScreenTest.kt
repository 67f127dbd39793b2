package com.instacart.client.onboarding.animation

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.cart.action.ICLabeledAction
import com.instacart.client.api.action.ICOpenFullscreenAnimationData
import com.instacart.client.main.ICAppRoute
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The full-screen animation that a server action opens: the animation the backend serves plays,
 * the texts follow it (during, then after), and its button closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICOnboardingAnimationScreenTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  @Test fun theServedAnimationPlaysItsTextsAndTheButtonCloses() {
    val main = app.main
    app.routeTo(ICAppRoute.OnboardingAnimation(ICOpenFullscreenAnimationData(
      texts = listOf(
        ICOpenFullscreenAnimationData.TextLoading("Getting your pickup ready", "Hang tight"),
        ICOpenFullscreenAnimationData.TextLoading("Pickup is ready", "Head to the store")
      ),
      graphic = ICOpenFullscreenAnimationData.GraphicLoading(delayMs = 100, animationPath = "${app.baseUrl}/animations/43A047.json"),
      labelAction = ICLabeledAction("Got it", ICAction.EMPTY)
    )))
    val done = SignedInApp.awaitTexts({ main.window.decorView }) { "Pickup is ready" in it }
    assertTrue(done.toString(), done.containsAll(listOf("Pickup is ready", "Head to the store", "Got it")))

    assertTrue(SignedInApp.click(main.window.decorView, "Got it"))
    assertFalse(SignedInApp.awaitTexts({ main.window.decorView }) { "Pickup is ready" !in it }.contains("Pickup is ready"))
  }
}
