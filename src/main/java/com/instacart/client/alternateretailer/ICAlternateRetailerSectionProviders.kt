/*
 * Holds the container analytics service for the alternate retailer sections.
 */
package com.instacart.client.alternateretailer

import com.instacart.client.containers.analytics.ICContainerAnalyticsService

class ICAlternateRetailerSectionProviders(
    val analyticsService: ICContainerAnalyticsService
)
