/*
 * Sends order status analytics events through the layout analytics tracker, taking event names and
 * properties from loaded query data. Each tracking method returns early when its content is
 * absent, and track drops events with no name. The totals screen flow needs
 * setBreakdownPageVisited before setBreakdownPageLoaded, since the loaded event reads the order id
 * the first call stores; without it the id stays null and is filtered out.
 */
package com.instacart.client.orderstatus

import com.instacart.client.layouts.ICLayoutAnalytics
import com.pelvora.lce.UCE

class ICOrderStatusAnalytics constructor(
    val layoutAnalytics: ICLayoutAnalytics
) {
    enum class RatingSource {
        ViewRating,
        Rate
    }

    enum class ReturnSource {
        Instructions,
        Details
    }

    enum class ChatSource {
        Message,
        SeeLog
    }

    enum class ViewItemsSource {
        Prompt,
        ItemsPreview
    }

    enum class AnalyticsSource {
        BeforePicking,
        Picking,
        Manage
    }

    fun trackManageOrder(state: ICOrderStatusFormula.State) {
        val data = state.data.contentOrNull() ?: return
        // Adds source1 to the data's own properties; on a key clash order_management wins, because
        // the right-hand map of plus takes precedence.
        val map = data.trackingProperties + mapOf("source1" to "order_management")
        track(data.viewLayout.orderStatus.actions?.orderManagementClickTrackingEventName, map)
    }

    fun trackStatusDeliveryDetailsOpen(data: DeliveryQuery.Data) {
        track(data.viewLayout.orderStatus.deliveryDetails?.orderDeliveryDetailsViewTrackingEventName, data.trackingProperties)
    }

    fun reportViewOrderItems(state: ICOrderStatusFormula.State, source: ViewItemsSource) {
        val data = state.getCombinedData().contentOrNull() ?: return
        val eventName = when (source) {
            ViewItemsSource.ItemsPreview -> "order_status.order_items_click"
            // This event name comes from the server and may be null, in which case track sends
            // nothing.
            ViewItemsSource.Prompt -> data.viewLayout.orderStatus.contextualPrompt?.warningClickTrackingEventName
        }
        track(eventName, data.trackingProperties)
    }

    private var breakdownOrderId: String? = null

    // The totals screen was opened for this order; its load event carries the id.
    fun setBreakdownPageVisited(orderId: String) {
        breakdownOrderId = orderId
    }

    // Tracks the totals screen's view once its totals have loaded.
    fun setBreakdownPageLoaded(lce: UCE<DeliveryTotalQuery.Data, *>) {
        val data = lce.contentOrNull() ?: return
        val properties = data.orderDelivery.viewSection.trackingProperties.value
        track(data.viewLayout.orderStatus.totals?.orderTotalViewTrackingEventName, properties + ("order_id" to breakdownOrderId))
    }

    fun track(eventName: String?, properties: Map<String, Any?>) {
        if (eventName.isNullOrEmpty()) return
        // Null values are removed so the map fits the tracker's non-null value type; the unchecked
        // cast holds only because of this filter.
        @Suppress("UNCHECKED_CAST")
        layoutAnalytics.track(eventName, properties.filterValues { it != null } as Map<String, Any>)
    }
}
