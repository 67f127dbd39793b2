/*
 * Reports time waited as an app.load_bounce event, skipping the sampler check the load trackers
 * make.
 */
package com.instacart.client.performance

class ICAppPerformanceNavigateAwayTracker(private val service: ICAppPerformanceAnalyticsService) {
    fun track(time: Long) {
        service.analyticsService.track(
            "app.load_bounce",
            mapOf("time_waited" to time)
        )
    }
}
