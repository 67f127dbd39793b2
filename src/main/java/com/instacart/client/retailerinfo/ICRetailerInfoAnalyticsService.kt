/*
 * Bundles the two analytics dependencies used by retailer info: the general analytics interface
 * and the V3 tracker.
 */
package com.instacart.client.retailerinfo

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.analytics.ICAnalyticsInterface

class ICRetailerInfoAnalyticsService(
    val analyticsService: ICAnalyticsInterface,
    val v3AnalyticsTracker: ICV3AnalyticsTracker
)
