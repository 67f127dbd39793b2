/*
 * Immutable value that groups a product flow and an event name with their tracking params.
 */
package com.instacart.client.api.analytics

data class ICV3AnalyticsEvent(
    val productFlow: String,
    val eventName: String,
    val params: ICTrackingParams
)
