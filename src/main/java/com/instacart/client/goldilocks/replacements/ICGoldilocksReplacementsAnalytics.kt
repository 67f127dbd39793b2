/*
 * Builds replacement analytics events: trackingData prefixes the name with "store." and wraps the
 * delivery and optional cart item ids, and track turns one into a property map sent through the
 * analytics interface.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.goldilocks.replacements.events.ICTrackedEvent

class ICGoldilocksReplacementsAnalytics(
    val analytics: ICAnalyticsInterface
) {
    fun trackingData(
        eventName: String,
        deliveryId: String,
        cartItemId: String? = null,
    ) = ICTrackedEvent("store.$eventName", deliveryId, cartItemId)

    fun track(event: ICTrackedEvent, options: Map<String, Any?> = emptyMap()) {
        val sourceOptions = mutableMapOf<String, Any?>(
            "replacement_view_id" to event.deliveryId,
            "source_type" to "high_risk",
        )
        // The item key is added only when an item id is present.
        event.itemId?.let { cartItemId ->
            sourceOptions["item_card_impression_id"] = cartItemId
        }

        // Caller options go in last, so any same key overrides a default, e.g. passing
        // "source_type" replaces "high_risk".
        sourceOptions.putAll(options)
        analytics.track(event.eventName, sourceOptions)
    }
}
