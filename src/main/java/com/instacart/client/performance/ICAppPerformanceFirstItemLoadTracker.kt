/*
 * Sends the first-item load time to analytics as item.first_load_perf, but only when the sampler
 * admits that event.
 */
package com.instacart.client.performance

class ICAppPerformanceFirstItemLoadTracker(private val service: ICAppPerformanceAnalyticsService) {
    fun track(time: Long) {
        if (!service.sampler.shouldTrack("item.first_load_perf")) return

        service.analyticsService.track("item.first_load_perf", mapOf("time_to_interactive" to time))
    }
}
