package com.instacart.client.main.integrations

import android.os.Looper
import com.instacart.client.ICMainActivity
import com.instacart.client.api.action.ICOpenFullscreenAnimationData
import com.instacart.client.api.analytics.ICAnalyticsService
import com.instacart.client.authv4.noOp
import com.instacart.client.deeplink.ICDeeplinkScheme
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.onboarding.animation.AnimationData
import com.instacart.client.onboarding.animation.ICOnboardingAnimationFormula
import com.instacart.client.onboarding.animation.ICOnboardingAnimationScreen
import com.instacart.client.onboarding.animation.ICOnboardingAnimationStandAloneFragmentContract
import com.instacart.client.rateapp.ICRateAppStore
import com.instacart.client.receipt.orderdelivery.ICShouldPromptForRatingUseCase
import com.instacart.formula.android.events.ActivityResult
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.android.FragmentFlowState
import androidx.lifecycle.Lifecycle
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The server's full-screen animation: its texts follow the animation's phases, and its button or back closes the screen. */
@RunWith(RobolectricTestRunner::class)
class ICOnboardingAnimationIntegrationTest {

  /** The main activity's side: the effects the screen sends to it. */
  private class MainActivityEffects : ActivityStoreContext<ICMainActivity>() {
    val sent = mutableListOf<Any>()
    override fun activityLifecycleState(): Observable<Lifecycle.State> = Observable.never()
    override fun <Event : Any> selectActivityEvents(select: (ICMainActivity) -> Observable<Event>): Observable<Event> = Observable.never()
    override fun activityResults(): Observable<ActivityResult> = Observable.never()
    override fun fragmentFlowState(): Observable<FragmentFlowState> = Observable.never()
    override fun isFragmentStarted(tag: String): Observable<Boolean> = Observable.never()
    override fun send(effect: ICMainActivity.(ICMainActivity) -> Unit) { sent += effect }
  }

  @Test(timeout = 20000) fun textsFollowThePhasesAndTheButtonClosesTheScreen() {
    val effects = MainActivityEffects()
    val rateStore = object : ICRateAppStore { override var rateAppTimestamp = 0L }
    val router = ICMainRouter(ICMainEffectRelay(effects, noOp()), ICShouldPromptForRatingUseCase(rateStore), ICDeeplinkScheme("shopapp"), noOp<ICAnalyticsService>())
    val deps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICMainComponent::class.java)) { _, method, _ ->
      if (method.name == "mainRouter") router else null
    } as ICMainComponent
    val action = ICOpenFullscreenAnimationData(
      headingIconLoaded = "https://img.example/done.png",
      texts = listOf(
        ICOpenFullscreenAnimationData.TextLoading("Picking your items", "Your shopper is on it"),
        ICOpenFullscreenAnimationData.TextLoading("All set", "Your order is ready")
      ),
      graphic = ICOpenFullscreenAnimationData.GraphicLoading(300, "https://img.example/cart.json"),
      labelAction = com.instacart.client.api.cart.action.ICLabeledAction.EMPTY.copy(label = "Got it")
    )
    val key = ICOnboardingAnimationStandAloneFragmentContract(AnimationData.fromActionData(action))

    val models = ICOnboardingAnimationIntegration().create(deps, key).test()
    fun model() = models.values().last() as ICOnboardingAnimationFormula.RenderModel

    assertEquals("https://img.example/cart.json", model().animationUrl)
    assertEquals("Got it", model().buttonText)
    assertTrue(model().buttonEnabled)
    assertEquals("https://img.example/done.png", model().icon)
    assertFalse(model().playAnimation)
    // The animation starts once the server's delay has passed.
    val deadline = System.currentTimeMillis() + 10_000 // the timer runs on a computation thread, which may be late under load
    while (!model().playAnimation && System.currentTimeMillis() < deadline) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
    assertTrue(model().playAnimation)

    model().playMode(ICOnboardingAnimationScreen.Mode.PLAYING)
    assertEquals("Picking your items", model().headingText)
    model().playMode(ICOnboardingAnimationScreen.Mode.DONE)
    assertEquals("Your order is ready", model().bodyText)

    model().onClick()
    assertEquals(1, effects.sent.size)
    assertTrue(model().onBackPressed())
    assertEquals(2, effects.sent.size)
  }
}
