package com.instacart.client.performance

import androidx.fragment.app.FragmentActivity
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

    /**
     * Called on each render of the main screen once it has bootstrapped; only the first call
     * counts. When another screen opens first (a pending navigation action or a back stack entry),
     * neither the store load nor the first item load is measured.
     */
    fun logActiveScreen(activity: FragmentActivity, hasPendingNavigationAction: Boolean) {
        if (store.hasFiredStoreLoad) return
        store.hasFiredStoreLoad = true
        if (hasPendingNavigationAction || fragmentUtil.getTopBackstackFragmentName(activity) != null) {
            store.isItemLoadTrackingEnabled = false
            return
        }
        storeLoad.track(store.appStartTracker.elapsedTime())
    }

    /**
     * Called whenever an item image finishes loading; tracks the time from app start to the first
     * one, once.
     */
    fun onItemLoaded() {
        if (!store.shouldTrackFirstItemLoad()) return
        store.hasFiredFirstItemLoadEvent = true
        firstItemLoad.track(store.appStartTracker.elapsedTime())
    }
}
