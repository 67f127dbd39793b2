package com.instacart.client.ordersatisfaction.highlights.analytics

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery
import com.instacart.client.ordersatisfaction.highlights.ICOrderSatisfactionHighlightsFormula
import com.instacart.client.ordersatisfaction.highlights.events.ICPillTapEvent

/**
 * Tracks highlights screen taps under the event names the server sends; an event without a name
 * is not tracked.
 */
class ICOrderSatisfactionHighlightsAnalytics(
    val analytics: ICAnalyticsInterface
) {
    fun trackNoteClicked(input: ICOrderSatisfactionHighlightsFormula.Input, data: OrderSatisfactionHighlightsQuery.Data?) {
        val highlights = data?.viewLayout?.orderSatisfaction?.highlights
        track(trackingData(input, data, highlights?.addCommentShopperTrackingEventName), emptyMap())
    }

    fun trackPillClicked(input: ICOrderSatisfactionHighlightsFormula.Input, event: ICPillTapEvent) {
        val highlights = event.data?.viewLayout?.orderSatisfaction?.highlights
        track(trackingData(input, event.data, highlights?.clickComplimentTrackingEventName), mapOf("source1" to event.pill.rawValue))
    }

    fun trackSubmitClicked(input: ICOrderSatisfactionHighlightsFormula.Input, data: OrderSatisfactionHighlightsQuery.Data?) {
        val highlights = data?.viewLayout?.orderSatisfaction?.highlights
        track(trackingData(input, data, highlights?.submitCommentShopperTrackingEventName), emptyMap())
    }

    /**
     * Metadata is added after the base properties, so it may replace them.
     */
    private fun track(data: ICTrackingData, metadata: Map<String, Any?>) {
        val eventName = data.eventName ?: return
        val properties = mutableMapOf<String, Any?>(
            "source2" to data.source,
            "source3" to data.variant,
            "order_delivery_id" to data.deliveryId
        )
        properties.putAll(metadata)
        analytics.track(eventName, properties)
    }

    private fun trackingData(
        input: ICOrderSatisfactionHighlightsFormula.Input,
        data: OrderSatisfactionHighlightsQuery.Data?,
        eventName: String?
    ): ICTrackingData {
        return ICTrackingData(
            deliveryId = input.deliveryId,
            eventName = eventName,
            source = input.source,
            variant = data?.orderFeedback?.viewSection?.experimentVariant
        )
    }
}
