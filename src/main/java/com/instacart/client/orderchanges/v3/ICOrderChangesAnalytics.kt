package com.instacart.client.orderchanges.v3

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.containers.analytics.ICContainerAnalyticsService

/**
 * The container tracker is nullable, so callers must handle its absence; the analytics service is
 * always present.
 */
class ICOrderChangesAnalytics(
    val containerAnalyticsTracker: ICContainerAnalyticsService?,
    val analyticsService: ICAnalyticsInterface
)
