package com.instacart.client.infotray

import com.instacart.client.api.analytics.ICAnalyticsInterface

/**
 * Holds only the analytics service; it declares no methods of its own.
 */
class ICInfoTrayAnalytics(
    val analyticsService: ICAnalyticsInterface
)
