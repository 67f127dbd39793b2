/*
 * Sends the first-item timing event for the order changes screen, adding a fixed page type and the
 * tracker's elapsed time to the caller's params.
 */
package com.instacart.client.orderchanges.v3

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.performance.ICElapsedTimeTracker

class ICOrderChangesAnalytics(
    val containerAnalyticsTracker: ICContainerAnalyticsService?,
    val analyticsService: ICAnalyticsInterface
) {
    // Reports how long the screen took to show its first container.
    fun trackFirstItemPerformance(tracker: ICElapsedTimeTracker, params: Map<String, Any?>) {
        analyticsService.track(
            "container.first_item_perf",
            params + mapOf("page_type" to "order_changes", "time" to tracker.elapsedTime())
        )
    }
}
