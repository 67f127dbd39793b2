package com.instacart.client.order.appeasement

import com.instacart.client.api.analytics.ICAnalyticsInterface

/**
 * Tracks the appeasement banner's server-named events (view, info popup, accept, error) with the
 * order's tracking properties, the screen it was shown on and the appeasement type.
 */
class ICOrderAppeasementAnalytics(
    private val analytics: ICAnalyticsInterface
) {
    // The server leaves the event name out when an event should not be tracked.
    fun trackEvent(eventName: String?, source: String, appeasementType: String, trackingProperties: Map<String, Any?>) {
        if (eventName.isNullOrBlank()) return
        analytics.track(eventName, trackingProperties + mapOf("source" to source, "appeasement_type" to appeasementType))
    }
}
