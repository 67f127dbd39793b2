/*
 * Reports load-timing events for the current page surface. Each event name is counted, and its
 * 1st, 2nd, 4th, 8th and 16th occurrences are sent with the elapsed time, surface name and scroll
 * flag. Setting endpoint resolves the surface, and onViewAppeared restarts timing and counts.
 * Nothing is sent before a tracker and a surface exist, and sending also needs isEnabled and the
 * sampler's approval.
 */
package com.instacart.client.analytics.path

import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.collections.ICCollectionImageLoaded
import com.instacart.client.performance.ICElapsedTimeTracker
import javax.inject.Inject
import javax.inject.Provider

class ICPathMetrics(
    private val analytics: ICPerformanceAnalyticsService,
    private val elapsedTimeTrackerFactory: () -> ICElapsedTimeTracker = { ICElapsedTimeTracker() },
) {
    var isEnabled: Boolean = false
    var endpoint: ICPathEndpoint? = null
        set(value) {
            // An equal endpoint keeps the running timer and counts.
            if (field == value) {
                // ignore, no change
                return
            }
            val currentSurface = surface
            // Timing restarts only when leaving a known surface. The first endpoint set leaves
            // tracker null, so events wait for onViewAppeared.
            if (currentSurface != null) {
                tracker = elapsedTimeTrackerFactory()
                eventsRecorded.clear()
            }
            field = value
            surface = field?.surface
        }
    internal var surface: ICPathSurface? = null

    private val eventsRecorded = mutableMapOf<String, Int>()
    private var tracker: ICElapsedTimeTracker? = null

    fun onViewAppeared() {
        tracker = elapsedTimeTrackerFactory()
        eventsRecorded.clear()
    }

    fun track(event: String, scrolled: Boolean, extraProperties: Map<String, Any>) {
        val tracker = tracker ?: return
        val surface = surface ?: return
        // Counts rise even while disabled. For example, a third "shop.item.image" gives 3, which
        // is not in EVENTS_TO_TRACK, so it is skipped.
        val totalEventsRecorded = (eventsRecorded[event] ?: 0) + 1
        eventsRecorded[event] = totalEventsRecorded
        if (!isEnabled || totalEventsRecorded !in EVENTS_TO_TRACK) {
            return
        }
        val timeElapsed = tracker.elapsedTime()
        // Extra properties are added last, so one of their keys overrides a built-in value with
        // the same key.
        val properties = mapOf(
            "time" to timeElapsed,
            "number" to totalEventsRecorded,
            "surface" to surface.surfaceName,
            "platform" to "android",
            "mobile" to true,
            "scrolled" to scrolled
        ) + extraProperties
        if (analytics.sampler.shouldTrack(event)) {
            analytics.analyticsService.track(event, properties)
        }
    }

    fun trackShopItemImage(endpoint: ICPathEndpoint, scrolled: Boolean, extraProperties: Map<String, Any> = mapOf()) {
        // Image loads for any other endpoint are dropped.
        if (this.endpoint != endpoint) {
            return
        }
        track("shop.item.image", scrolled = scrolled, extraProperties = extraProperties)
    }

    // Image loads of the current endpoint's page; nothing is reported while no endpoint is set.
    fun onImageLoaded(event: ICCollectionImageLoaded) {
        onItemImageLoaded(event.scrolled)
    }

    fun onItemImageLoaded(scrolled: Boolean) {
        val endpoint = endpoint ?: return
        trackShopItemImage(endpoint, scrolled)
    }

    // A card that was rendered while not fully visible counts as rendered after a scroll.
    fun onItemCardRendered(isFullyVisible: Boolean) {
        track("shop.item.card", scrolled = !isFullyVisible, extraProperties = mapOf())
    }

    fun onEndpointLoaded(isSuccess: Boolean) {
        track("shop.endpoint", scrolled = false, extraProperties = mapOf("success" to isSuccess))
    }

    companion object {
        /**
         * Occurrence counts of an event at which it gets reported.
         */
        val EVENTS_TO_TRACK: List<Int> = listOf(1, 2, 4, 8, 16)
    }

    // Gets the analytics service from the provider on each create call.
    class Factory @Inject constructor(
        private val analytics: Provider<ICPerformanceAnalyticsService>,
    ) {
        fun create(): ICPathMetrics {
            return ICPathMetrics(analytics = analytics.get())
        }
    }
}
