package com.instacart.client.receipt.orderchanges

import com.instacart.client.api.analytics.ICAnalyticsInterface

/**
 * Holds the analytics sink for order-change events.
 */
class ICOrderChangesAnalytics(
    val analytics: ICAnalyticsInterface
)
