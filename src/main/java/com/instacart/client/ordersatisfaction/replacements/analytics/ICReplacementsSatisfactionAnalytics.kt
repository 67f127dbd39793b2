package com.instacart.client.ordersatisfaction.replacements.analytics

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.ordersatisfaction.replacements.data.ICReplacementSatisfaction
import com.instacart.client.ordersatisfaction.replacements.events.ICThumbTap
import com.instacart.client.replacements.ReplacementsQuery

/**
 * Tracks replacement rating events under the event names the server sends; an event without a
 * name is not tracked.
 */
class ICReplacementsSatisfactionAnalytics(
    val analytics: ICAnalyticsInterface
) {
    fun trackReplacementsViewed(data: ReplacementsQuery.Data, source: String) {
        val rating = data.viewLayout.orderSatisfaction.replacementRating
        track(trackingData(data, source, rating?.viewReplacedItemsTrackingEventName), emptyMap())
    }

    /**
     * The footer reads continue after a rating was given and skip before, so the event follows
     * the same rule.
     */
    fun trackReplacementsContinue(data: ReplacementsQuery.Data, source: String, hasChanges: Boolean) {
        val rating = data.viewLayout.orderSatisfaction.replacementRating
        val eventName = if (hasChanges) {
            rating?.submitReplacementRatingTrackingEventName
        } else {
            rating?.skipReplacementRatingClickTrackingEventName
        }
        track(trackingData(data, source, eventName), emptyMap())
    }

    internal fun trackReplacementRated(value: ICReplacementSatisfaction, tap: ICThumbTap, source: String) {
        val rating = tap.data.viewLayout.orderSatisfaction.replacementRating
        track(
            trackingData(tap.data, source, rating?.clickReplacementThumbTrackingEventName),
            mapOf("source1" to value.name.lowercase(), "item_id" to tap.itemId)
        )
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

    private fun trackingData(data: ReplacementsQuery.Data, source: String, eventName: String?): ICTrackingData {
        return ICTrackingData(
            deliveryId = data.orderFeedback?.orderDeliveryId ?: "",
            eventName = eventName,
            source = source,
            variant = data.orderFeedback?.viewSection?.experimentVariant
        )
    }
}
