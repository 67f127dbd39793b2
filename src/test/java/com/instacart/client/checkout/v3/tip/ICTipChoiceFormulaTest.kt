package com.instacart.client.checkout.v3.tip

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.action.analytics.ICAnalyticsAction
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICFeaturedItemTrackingEvent
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.checkout.v3.ICExplicitTipData
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.ICTipChoicePayload
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl
import com.instacart.client.core.ICAppResourceLocator
import com.instacart.client.checkout.v3.tip.adapter.ICTipSelectStepAdapterDelegate
import com.instacart.client.checkout.v3.tip.adapter.ICTipSelectStepCustomAdapterDelegate
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The tip screen at checkout: the tip options of the checkout totals are offered, a custom amount
 * out of the option's range is refused with a toast, and a valid one is saved into the checkout's
 * order attributes as initial_tip before the screen closes, with its save event tracked.
 */
@RunWith(RobolectricTestRunner::class)
class ICTipChoiceFormulaTest {
  private val tracked = mutableListOf<String>()
  private val analytics = object : ICAnalyticsInterface {
    override fun track(name: String) { tracked += name }
    override fun track(name: String, eventProperties: Map<String, *>) { tracked += "$name ${eventProperties["source_value"]}" }
    override fun track(events: List<ICAnalyticsAction>) = Unit
    override fun trackFeaturedItemEvent(event: ICFeaturedItemTrackingEvent) = Unit
    override fun trackBranchEvent(name: String, eventProperties: Map<String, *>) = Unit
    override fun trackConversionEvent(name: String, eventProperties: Map<String, *>) = Unit
    override fun reset() = Unit
    override fun flush() = Unit
  }
  private val v3Tracker = object : ICV3AnalyticsTracker {
    override fun trackV3Event(event: ICV3AnalyticsEvent) = Unit
    override fun trackViewPortEvent(event: ICViewPortEvent) = Unit
  }

  @Test(timeout = 20000) fun customTipInRangeIsSavedIntoTheCheckout() {
    val app = RuntimeEnvironment.getApplication()
    val relay = ICCheckoutV3Relay()
    val reducers = relay.reducerRelay.test()
    val formula = ICTipChoiceFormula(
      relay,
      ICCheckoutAnalyticsService(analytics, ICContainerAnalyticsServiceImpl(v3Tracker)),
      ICTipChoiceHelper(ICAppResourceLocator(app))
    )
    val tips = ICExplicitTipData(
      tipOptions = listOf(
        ICExplicitTipData.TipOption(type = "static", label = "$5", amount = "5", rawValue = "5.00", isSelected = true),
        ICExplicitTipData.TipOption(type = "custom", label = "Other", rawValue = "", maxAmount = BigDecimal(50))
      ),
      trackingEventNames = mapOf("save" to "tip_save")
    )
    relay.store.update(ICCheckoutState(tipChoicePayload = ICTipChoicePayload(explicitTipData = tips)))
    val events = mutableListOf<String>()
    val models = formula.state(ICTipChoiceFormula.Input(
      onCloseScreen = { events += "close" },
      onToggleKeyboard = { events += "keyboard $it" },
      onShowToast = { events += "toast $it" }
    )).test()
    ShadowLooper.idleMainLooper()

    fun rows() = models.values().last().rows
    val static = rows().filterIsInstance<ICTipSelectStepAdapterDelegate.RenderModel>().single()
    assertEquals("$5" to true, static.text to static.isSelected)
    rows().filterIsInstance<ICTipSelectStepCustomAdapterDelegate.RenderModel>().single().onTap()
    rows().filterIsInstance<ICTipSelectStepCustomAdapterDelegate.RenderModel>().single().onCustomTipAmountChange("75")
    models.values().last().onSaveTip()
    rows().filterIsInstance<ICTipSelectStepCustomAdapterDelegate.RenderModel>().single().onCustomTipAmountChange("7.5")
    models.values().last().onSaveTip()

    assertEquals(listOf("keyboard true", "toast ${app.getString(com.instacart.client.starmarket.R.string.ic__checkout_v3_invalid_tip)}", "close"), events)
    val saved = reducers.values().single().invoke(ICCheckoutState(orderAttributes = mapOf("service" to "delivery")))
    assertEquals(mapOf("service" to "delivery", "initial_tip" to "7.50"), saved.orderAttributes.toMap())
    assertEquals(true, saved.modifiedByUser)
    assertEquals(listOf("checkout.tip_save 7.5"), tracked)
  }
}
