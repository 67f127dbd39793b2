package com.instacart.client.performance

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.fragments.ICFragmentUtil

class ICAppPerformanceAnalyticsService(
    val analyticsService: ICAnalyticsInterface,
    val store: ICAppPerformanceTrackingStore,
    val sampler: ICPerformanceTrackingSampler
) {
    val fragmentUtil: ICFragmentUtil = ICFragmentUtil
    /**
     * The trackers receive this service during construction, so they must only read its members
     * when track is called, not in their own initializers.
     */
    val storeLoad = ICAppPerformanceStoreLoadTracker(this)
    val firstItemLoad = ICAppPerformanceFirstItemLoadTracker(this)
    val navigateAway = ICAppPerformanceNavigateAwayTracker(this)
}
