/*
 * Sends order status analytics events through the wrapped analytics interface, covering the
 * contactless verification click and order management actions.
 */
package com.instacart.client.receipt

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.orders.v2.ICOrderDelivery

class ICOrderStatusAnalytics(val analytics: ICAnalyticsInterface) {
    fun trackAcceptContactlessClick(delivery: ICOrderDelivery) {
        // The delivery id and its alcohol and Rx flags are sent as properties, so each event
        // identifies the delivery and its restrictions.
        analytics.track("order_status.contactless_verification_click", mapOf(
            "order_delivery_id" to delivery.id,
            "alcohol" to delivery.isAlcoholic,
            "rx" to delivery.isRx
        ))
    }

    fun trackOrderManagementEvent(event: OrderManagement) {
        // The event name is the prefix plus the enum value, so CancelClick gives
        // order_status.order_cancel_click.
        analytics.track("order_status.${event.value}", mapOf(
            "source_type" to "order_management"
        ))
    }

    enum class OrderManagement(val value: String) {
        RescheduleClick("order_reschedule_click"),
        ModificationClick("order_modification_click"),
        CancelClick("order_cancel_click"),
        HelpClick("help_center_click")
    }
}
