/*
 * Holds mutable once-only flags that the analytics service reads and sets as performance events
 * fire.
 */
package com.instacart.client.performance

class ICAppPerformanceTrackingStore(
    val appStartTracker: ICElapsedTimeTracker,
    val isUserLoggedInAtSessionStart: Boolean
) {
    var hasFiredStoreLoad: Boolean = false
    var hasFiredFirstItemLoadEvent: Boolean = false
    var hasNavigatedAway: Boolean = false
    var isItemLoadTrackingEnabled = true

    fun shouldTrackFirstItemLoad(): Boolean {
        // Any one failing condition suppresses the first-item event.
        return isUserLoggedInAtSessionStart && !hasNavigatedAway && !hasFiredFirstItemLoadEvent && isItemLoadTrackingEnabled
    }
}
