package com.instacart.client.core.features.popup

import com.instacart.client.api.analytics.ICAnalyticsInterface

/**
 * This class only holds the analytics service and adds no behaviour.
 */
class ICPopupAnalytics(
    val analyticsService: ICAnalyticsInterface
)
