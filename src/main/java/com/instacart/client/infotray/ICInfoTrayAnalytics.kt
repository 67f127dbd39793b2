package com.instacart.client.infotray

import com.instacart.client.api.analytics.ICAnalyticsInterface

/**
 * Sends the info tray's tracking events through the analytics service.
 */
class ICInfoTrayAnalytics(
    val analyticsService: ICAnalyticsInterface
) {
    fun track(eventName: String, properties: Map<String, Any?>) {
        analyticsService.track(eventName, properties)
    }
}
