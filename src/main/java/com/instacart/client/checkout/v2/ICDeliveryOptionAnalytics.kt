package com.instacart.client.checkout.v2

import com.instacart.client.api.analytics.ICAnalyticsInterface

/**
 * Only holds the analytics service.
 */
internal class ICDeliveryOptionAnalytics(
    private val analyticsService: ICAnalyticsInterface
)
