package com.instacart.client.checkout.v3.analytics

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.performance.ICPerformanceTrackingSampler

internal class ICCheckoutStepLatencyAnalyticsService(
    private val trackingSampler: ICPerformanceTrackingSampler,
    private val analyticsService: ICAnalyticsInterface
) {
    companion object {
        /**
         * Fixed properties shared by every checkout step latency event, identifying the platform
         * and the surface being measured.
         */
        val propertiesMap: Map<String, Any?> = mapOf(
            "platform" to "android",
            "surface" to "checkout_step",
        )
    }
}
