package com.instacart.client.checkout.v3.tiereddeliveryoptions.scheduled

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.checkout.v3.modules.ICCheckoutTieredDeliveryOptionChooserModuleData
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions
import com.instacart.client.checkout.ui.ICCheckoutSimpleListItemAdapterDelegate
import com.instacart.client.checkout.v3.ICAsyncModuleState
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.delivery.ICCheckoutDeliveryOptionDateAdapterDelegate
import com.instacart.client.checkout.v3.delivery.ICCheckoutDeliveryOptionDateCarouselAdapterDelegate
import com.instacart.client.checkout.v3.tiereddeliveryoptions.ICTieredDeliveryOptionsActionDelegate
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl
import com.instacart.formula.rxjava3.toObservable
import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.Type
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Scheduled delivery options at checkout: the dates of the step are offered without the times
 * already shown as tiers; picking a date shows its times and, where alcohol compliance asks it,
 * writes the date into the order attributes; picking a time selects it on the scheduled tier and
 * closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class ICCheckoutServiceOptionsFormulaTest {
  private fun time(id: String) = ICTieredServiceOptions.Time(
    id = id, price = Type.Content(ICTieredServiceOptions.Label("$3.99", null)), tierPrice = null, fullWindow = "",
    timeWindow = "window $id", windowSubtitle = "", description = "", isAvailable = true, serviceTag = null
  )
  private fun date(day: String, vararg times: String) = ICTieredServiceOptions.Date(
    dateFull = "2026-12-$day", message = emptyList(), day = "day $day", date = day, times = times.map(::time),
    subGroupings = null, defaultSelection = false
  )
  private fun tier(id: String, expandable: Boolean) = ICTieredServiceOptions.Tier(
    name = id, icon = "", isAvailable = true, serviceOptionId = id, priceModifier = Type.Content(ICTieredServiceOptions.Label("", null)),
    priceModifierImage = ICImageModel.EMPTY, primaryLabel = id, secondaryLabel = null, selectedSecondaryLabel = null,
    primaryLabelHighlightColor = null, secondaryLabelHighlightColor = null, iconHighlightColor = null,
    isExpandable = expandable, isPreselected = false, isFree = false, trackingEventSource = "", pricePrefixStrikethrough = null
  )

  @Test(timeout = 20000) fun pickingADateThenATimeSelectsItOnTheScheduledTier() {
    val priority = tier("priority_15", expandable = false)
    val scheduled = tier("scheduled", expandable = true)
    var checkout = ICCheckoutState(rows = listOf(ICCheckoutStep.TieredDeliveryOption(
      placement = null,
      deliveryOptions = Type.Content(listOf(date("15", "priority_15", "t_15_1"), date("16", "t_16_1", "t_16_2"))),
      tiers = Type.Content(listOf(priority, scheduled)),
      selectedScheduledOption = null, error = null, isExpressPlacementChecked = false, asyncState = ICAsyncModuleState(),
      id = "delivery_option", icon = null, selectedValue = null, confirmedValue = null,
      module = ICCheckoutTieredDeliveryOptionChooserModuleData(isAlcoholComplianceRequired = true, selectedServiceDateAttrName = "service_date")
    )))
    val closed = mutableListOf<Unit>()
    fun input() = ICCheckoutServiceOptionsFormula.Input(checkout.rows.single() as ICCheckoutStep.TieredDeliveryOption, onClose = { closed += Unit })
    val inputs = BehaviorRelay.createDefault(input())
    val relay = ICCheckoutV3Relay()
    relay.reducerRelay.subscribe { reducer -> checkout = reducer(checkout); inputs.accept(input()) }
    val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICAnalyticsInterface::class.java)) { _, _, _ -> null } as ICAnalyticsInterface
    val formula = ICCheckoutServiceOptionsFormula(
      ICTieredDeliveryOptionsActionDelegate(relay),
      ICCheckoutServiceOptionsRenderModelGenerator(RuntimeEnvironment.getApplication()),
      ICCheckoutAnalyticsService(analytics, ICContainerAnalyticsServiceImpl(object : ICV3AnalyticsTracker {
        override fun trackV3Event(event: ICV3AnalyticsEvent) = Unit
        override fun trackViewPortEvent(event: ICViewPortEvent) = Unit
      }))
    )
    val models = formula.toObservable(inputs).test()

    fun rows() = models.values().last().content.contentOrNull()!!
    fun dates() = rows().filterIsInstance<ICCheckoutDeliveryOptionDateCarouselAdapterDelegate.RenderModel>().single()
      .models.map { it as ICCheckoutDeliveryOptionDateAdapterDelegate.RenderModel }
    fun times() = rows().filterIsInstance<ICCheckoutSimpleListItemAdapterDelegate.RenderModel>()
    assertEquals(listOf("15" to true, "16" to false), dates().map { it.subtitle to it.isSelected })
    assertEquals(listOf("window t_15_1"), times().map { it.title })

    dates()[1].functions.onClick()
    assertEquals(listOf("window t_16_1", "window t_16_2"), times().map { it.title })
    times()[1].functions.onConfirm!!.invoke()

    val step = checkout.rows.single() as ICCheckoutStep.TieredDeliveryOption
    assertEquals(scheduled to "t_16_2", step.selectedValue?.tier to step.selectedValue?.time?.id)
    assertEquals("2026-12-16" to "t_16_2", step.selectedScheduledOption?.date?.dateFull to step.selectedScheduledOption?.time?.id)
    assertEquals(mapOf("service_date" to "2026-12-16"), checkout.orderAttributes.toMap())
    assertEquals(1, closed.size)
    assertEquals(listOf(true), times().filter { it.title == "window t_16_2" }.map { it.isSelected })
  }
}
