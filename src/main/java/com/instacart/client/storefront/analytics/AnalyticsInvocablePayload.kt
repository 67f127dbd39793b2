/*
 * Packs an analytics event into a no-argument function that tracks it when called.
 */
package com.instacart.client.storefront.analytics

import com.instacart.client.api.analytics.ICAnalyticsInterface

data class AnalyticsInvocablePayload internal constructor(
    val analyticsService: ICAnalyticsInterface,
    val eventType: ICStorefrontV4EventType,
    val eventProperties: Map<String, Any?>,
) : () -> Unit {
    override fun invoke() {
        // The timestamp is taken at call time and replaces any caller-supplied "timestamp" key.
        analyticsService.track(eventType.eventName, eventProperties + ("timestamp" to System.currentTimeMillis()))
    }
}
