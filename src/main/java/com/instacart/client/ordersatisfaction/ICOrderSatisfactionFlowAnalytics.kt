/*
 * Holds the analytics interface for the order satisfaction flow, adding no behavior.
 */
package com.instacart.client.ordersatisfaction

import com.instacart.client.api.analytics.ICAnalyticsInterface

class ICOrderSatisfactionFlowAnalytics(
    val analytics: ICAnalyticsInterface
)
