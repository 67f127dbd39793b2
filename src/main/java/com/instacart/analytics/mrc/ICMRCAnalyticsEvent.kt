package com.instacart.analytics.mrc

/**
 * - id together with [trackingEventName] identifies the tracking state that this event contributes to
 */
data class ICMRCAnalyticsEvent(
    val id: String,
    val adType: ICMRCAnalyticsAdType,
    val eventType: ICMRCAnalyticsEventType,
    val trackingType: ICMRCAnalyticsTrackingType,
    val trackingEventName: String,
    val trackingProperties: Map<String, Any?>,
)
