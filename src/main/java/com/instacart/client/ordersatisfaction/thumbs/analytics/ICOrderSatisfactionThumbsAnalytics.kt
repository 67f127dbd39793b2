/*
 * Sends order-satisfaction analytics events. Each entry point turns the loaded satisfaction data
 * and a source into ICTrackingData, and track merges those fields with caller metadata before
 * forwarding the event. Event names come from the server's layout actions and fall back to an
 * empty string when absent, and so does the experiment variant. The two trackingData overloads
 * differ only in whether the source comes from the formula input or is passed as a string.
 */
package com.instacart.client.ordersatisfaction.thumbs.analytics

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionDataFormula
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsFormula

class ICOrderSatisfactionThumbsAnalytics(
    val analytics: ICAnalyticsInterface
) {
    fun track(data: ICTrackingData, metadata: Map<String, Any?>) {
        val properties = mutableMapOf<String, Any?>(
            "source2" to data.source,
            "source3" to data.variant,
            "order_delivery_id" to data.deliveryId
        )
        // Metadata is added last, so a key such as "source2" in metadata replaces the base value
        // under that key.
        properties.putAll(metadata)

        analytics.track(data.eventName, properties)
    }

    fun trackingData(
        data: ICOrderSatisfactionDataFormula.Data,
        input: ICOrderSatisfactionThumbsFormula.Input,
        eventName: String?
    ): ICTrackingData {
        return ICTrackingData(
            deliveryId = data.delivery.orderDelivery.id,
            eventName = eventName ?: "",
            variant = data.orderSatisfaction.orderFeedback?.viewSection?.experimentVariant ?: "",
            source = input.source
        )
    }
    /**
     * Tracks that the rating screen was shown, under the server's view event name.
     */
    fun trackRatingViewed(data: ICOrderSatisfactionDataFormula.Data, source: String) {
        val actions = data.orderSatisfaction.viewLayout.orderSatisfaction.actions
        // A String source selects the private overload, and a null actions block yields an empty
        // event name.
        track(trackingData(data, source, actions?.viewRateExperienceTrackingEventName), emptyMap())
    }

    /**
     * Tracks that the error modal was dismissed, under the server's cancel-popup event name.
     */
    fun trackModalDismissed(data: ICOrderSatisfactionDataFormula.Data, source: String) {
        val actions = data.orderSatisfaction.viewLayout.orderSatisfaction.actions
        track(trackingData(data, source, actions?.cancelPopupTrackingEventName), emptyMap())
    }

    private fun trackingData(data: ICOrderSatisfactionDataFormula.Data, source: String, eventName: String?): ICTrackingData {
        return ICTrackingData(
            deliveryId = data.delivery.orderDelivery.id,
            eventName = eventName ?: "",
            variant = data.orderSatisfaction.orderFeedback?.viewSection?.experimentVariant ?: "",
            source = source
        )
    }
}
