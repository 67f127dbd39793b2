/*
 * Only holds an analytics service, which is visible within its module.
 */
package com.instacart.client.checkout.v2

import com.instacart.client.api.analytics.ICAnalyticsInterface

class ICDeliveryOptionAnalytics(
    internal val analyticsService: ICAnalyticsInterface
)
