package com.instacart.client.api.analytics

import com.instacart.client.analytics.ICV3AnalyticsTracker

/**
 * Exposes accessors for each analytics service in use: the general interface, the Firebase
 * service, the Facebook service and the v3 tracker.
 */
interface WithAnalytics {
    fun analyticsInterface(): ICAnalyticsInterface

    fun firebaseAnalyticsService(): ICFirebaseAnalyticsService

    fun facebookAnalytics(): ICFacebookAnalytics

    fun v3AnalyticsTracker(): ICV3AnalyticsTracker
}
