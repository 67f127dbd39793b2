package com.instacart.client.storefront.analytics

import com.instacart.client.api.analytics.ICAnalyticsInterface

/**
 * Holds the analytics service for store view events; it has no members of its own.
 */
class ICStoreViewEventIntegration(private val analyticsService: ICAnalyticsInterface)
