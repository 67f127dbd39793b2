/*
 * Sends a page-load timing event only when a sampler, keyed on the event name, allows it.
 */
package com.instacart.client.analytics

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.client.performance.ICPerformanceTrackingSampler

class ICPerformanceAnalyticsService(
    val analyticsService: ICAnalyticsInterface,
    val sampler: ICPerformanceTrackingSampler,
) {
    fun trackPageLoad(
        pageName: String,
        tracker: ICElapsedTimeTracker,
        otherParams: Map<String, Any?>
    ) {
        // When the sampler declines, no map is built and nothing is sent.
        if (sampler.shouldTrack(PERF_EVENT_NAME)) {
            // otherParams are copied first, so page_type and time overwrite the same keys. For
            // example, otherParams holding time=5 still report the tracker's elapsed time.
            val params = mutableMapOf<String, Any?>().apply {
                putAll(otherParams)
                put("page_type", pageName)
                put("time", tracker.elapsedTime())
            }
            analyticsService.track(PERF_EVENT_NAME, params)
        }
    }
}

private const val PERF_EVENT_NAME = "container.first_item_perf"
