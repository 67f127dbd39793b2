package com.instacart.client.receipt.orderchanges

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.order.changes.OrderChangesQuery
import com.instacart.client.orderchanges.events.ICTrackedEvent

/**
 * Holds the analytics sink for order-change events and tracks them with the delivery id; events
 * without a name are skipped.
 */
class ICOrderChangesAnalytics(
    val analytics: ICAnalyticsInterface
) {
    fun trackingData(data: OrderChangesQuery.Data, eventName: String?): ICTrackedEvent {
        return ICTrackedEvent(eventName, data.orderDelivery.id)
    }

    fun track(event: ICTrackedEvent) {
        val eventName = event.eventName
        if (eventName.isNullOrEmpty()) return
        analytics.track(eventName, mapOf("order_delivery_id" to event.deliveryId))
    }
}
