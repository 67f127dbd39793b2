package com.instacart.client.main

import com.instacart.client.api.analytics.ICAnalyticsInterface

/**
 * Holds the analytics reference but records no events yet.
 */
class ICDrawerAnalyticsService(private val analytics: ICAnalyticsInterface) {

}
