package com.instacart.client.orderstatus

import com.instacart.client.layouts.ICLayoutAnalytics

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
        // Nothing is tracked until the state holds loaded content.
        val data = state.data.contentOrNull() ?: return
        // The fixed source1 entry overrides any same-named key from the tracking properties, since
        // the right map wins.
        val map = data.trackingProperties + mapOf("source1" to "order_management")
        track(data.viewLayout.orderStatus.actions?.orderManagementClickTrackingEventName, map)
    }

    fun track(eventName: String?, properties: Map<String, Any?>) {
        // A null or empty event name means the server sent no event, so the call is skipped
        // silently.
        if (eventName.isNullOrEmpty()) return
        layoutAnalytics.track(eventName, properties)
    }
}
