package com.instacart.client.main.dialog

import android.os.Looper
import com.instacart.client.ICAppInfo
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.api.analytics.ICAnalyticsService
import com.instacart.client.api.retailer.ICDialog
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.configuration.ICAppStylingSettings
import com.instacart.client.core.ICPlayStoreAccess
import com.instacart.client.core.dialog.ICDialogRenderModelFactoryImpl
import com.instacart.client.deeplink.ICDeeplinkScheme
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.main.ICRateAppDialogFormula
import com.instacart.client.rateapp.ICRateAppDialogFactory
import com.instacart.client.rateapp.ICRateAppStore
import com.instacart.client.starmarket.R
import com.instacart.client.receipt.orderdelivery.ICShouldPromptForRatingUseCase
import com.instacart.client.toasts.ICToastRenderView
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.formula.android.internal.ActivityStoreContextImpl
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.toObservable
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Dialogs over the main screen: the app-rating prompt asks once until it is answered, and an alert
 * sent through the effect relay is shown until dismissed.
 */
@RunWith(RobolectricTestRunner::class)
class ICMainDialogsTest {
  private val tracked = mutableListOf<String>()
  private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICAnalyticsService::class.java)) { _, method, args ->
    if (method.name == "track") tracked += args[0] as String
    null
  } as ICAnalyticsService
  private val rateStore = object : ICRateAppStore { override var rateAppTimestamp = 0L }
  private val effectRelay = ICMainEffectRelay(ActivityStoreContextImpl(), object : ICToastRenderView {
    override fun render(activity: android.app.Activity, toast: com.instacart.design.organisms.Toast) = Unit
  })
  private val router = ICMainRouter(effectRelay, ICShouldPromptForRatingUseCase(rateStore), ICDeeplinkScheme("shopapp"), analytics)
  private val appInfo = ICAppInfo(
    "app.shop", 1, "1.0", "1.0.0", "1.0", "flavor", false, false, false, false, false, false, false,
    false, false, false, false, false, false, false, "", "", 30
  )

  @Test
  fun ratingPromptIsAskedUntilAnsweredAndRelayedAlertsShowUntilDismissed() {
    val app = RuntimeEnvironment.getApplication()
    ICAppStylingConfigProvider.settings = ICAppStylingSettings("Shop", 0x336699, 0x336699, 0)
    val rateFormula = ICRateAppDialogFormula(
      app, router, ICRateAppDialogFactory(ICDialogRenderModelFactoryImpl(), rateStore, ICPlayStoreAccess(appInfo), analytics)
    )
    val rate = rateFormula.toObservable(Unit).test()
    assertEquals(ICDialogRenderModel.None, rate.values().last())

    router.promptAppRating()
    val prompt = rate.values().last() as ICDialogRenderModel.Shown<Alert>
    prompt.onDialogShown()
    assertEquals(listOf("app.rating_prompt"), tracked)
    // "Maybe later" records the answer and closes the prompt; it is not asked again.
    prompt.state.secondaryAction!!.onSelected()
    assertEquals(ICDialogRenderModel.None, rate.values().last())
    assertNotEquals(0L, rateStore.rateAppTimestamp)
    router.promptAppRating()
    assertEquals(ICDialogRenderModel.None, rate.values().last())
    rate.dispose()

    val alerts = ICMainAlertDialogFormula(effectRelay, ICDialogRenderModelFactoryImpl()).toObservable(Unit).test()
    effectRelay.alertRelay.accept(ICDialog("Store closed", "Try again later", "Got it"))
    val alert = (alerts.values().last() as ICDialogRenderModel.Shown<Alert>).state
    assertEquals(Text.value("Store closed"), alert.title!!.text)
    assertEquals(Text.value("Try again later"), alert.description.text)
    alert.primaryAction.onSelected()
    assertEquals(ICDialogRenderModel.None, alerts.values().last())
    alerts.dispose()
  }

  /** The rating prompt over the store page: a finger on its "do not ask" button closes it, and it is not asked again. */
  @Test
  @Config(application = ICAppStartTest.StartApplication::class)
  fun ratingPromptsDoNotAskButtonTakesAFinger() {
    SignedInApp().use { app ->
      app.main.router.promptAppRating()
      assertTrue(SignedInApp.await { ShadowDialog.getLatestDialog()?.isShowing == true })
      val prompt = ShadowDialog.getLatestDialog()
      assertTrue(SignedInApp.click(prompt.window!!.decorView, app.main.getString(R.string.ic__rateapp_button_donotask)))
      assertTrue((0 until 20).any { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); !prompt.isShowing })
      app.main.router.promptAppRating()
      shadowOf(Looper.getMainLooper()).idle()
      assertSame(prompt, ShadowDialog.getLatestDialog())
    }
  }
}
