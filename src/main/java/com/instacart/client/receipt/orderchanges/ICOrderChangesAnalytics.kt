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

    /** The chat screen was opened for the delivery. */
    fun trackAttach(deliveryId: String) {
        track(ICTrackedEvent("order_changes.chat_view", deliveryId))
    }

    /** The customer sent a text message in the delivery's chat. */
    fun trackTextMessageSent(deliveryId: String) {
        track(ICTrackedEvent("order_changes.chat_text_message_sent", deliveryId))
    }

    /** The customer sent an image message in the delivery's chat. */
    fun trackImageMessageSent(deliveryId: String) {
        track(ICTrackedEvent("order_changes.chat_image_message_sent", deliveryId))
    }
}
