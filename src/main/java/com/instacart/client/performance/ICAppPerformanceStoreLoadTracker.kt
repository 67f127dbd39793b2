/*
 * Sends the store load time as store.load_perf under time_to_interactive, only when the sampler
 * admits it.
 */
package com.instacart.client.performance

class ICAppPerformanceStoreLoadTracker(private val service: ICAppPerformanceAnalyticsService) {
    fun track(time: Long) {
        if (!service.sampler.shouldTrack("store.load_perf")) return

        service.analyticsService.track("store.load_perf", mapOf("time_to_interactive" to time))
    }
}
