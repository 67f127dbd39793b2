package com.instacart.client.receipt.rate

import com.instacart.client.api.analytics.ICAnalyticsInterface

/**
 * Holds the analytics interface that rating screens report through.
 */
class ICRateAnalyticsService(
    val analytics: ICAnalyticsInterface
)
