/*
 * Holds the analytics interface it is given, as a read-only property.
 */
package com.instacart.client.toast

import com.instacart.client.api.analytics.ICAnalyticsInterface

class ICToastAnalyticsService(
    val analyticsInterface: ICAnalyticsInterface
)
