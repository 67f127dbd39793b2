/*
 * Holds the analytics service as a public property; contains no methods.
 */
package com.instacart.client.ordersatisfaction.tips

import com.instacart.client.api.analytics.ICAnalyticsInterface

class ICOrderSatisfactionTipsAnalytics constructor(
    val analyticsService: ICAnalyticsInterface,
)
