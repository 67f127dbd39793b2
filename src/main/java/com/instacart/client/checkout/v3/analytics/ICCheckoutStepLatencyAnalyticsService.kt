package com.instacart.client.checkout.v3.analytics

import com.instacart.client.analytics.path.ApiVersion
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.performance.ICPerformanceTrackingSampler

internal class ICCheckoutStepLatencyAnalyticsService(
    private val trackingSampler: ICPerformanceTrackingSampler,
    private val analyticsService: ICAnalyticsInterface
) {
    /**
     * Sends one latency event for a checkout step that went from loading to showing its content,
     * unless the sampler leaves this event out.
     */
    fun trackStepLatency(stepId: String, stepName: String?, apiVersion: ApiVersion, elapsedTime: Long) {
        if (!trackingSampler.shouldTrack(EVENT_NAME)) return

        val params = propertiesMap + mapOf(
            "step_id" to stepId,
            "step_name" to stepName,
            "api_version" to apiVersion.version,
            "time" to elapsedTime,
        )
        analyticsService.track(EVENT_NAME, params)
    }

    companion object {
        private const val EVENT_NAME = "checkout.step_load_perf"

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
