/*
 * Groups the checkout relay and analytics service for review actions; it defines no behavior
 * itself.
 */
package com.instacart.client.checkout.v3.review

import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutV3Relay

class ICReviewActionDelegate(
    val relay: ICCheckoutV3Relay,
    val analyticsService: ICCheckoutAnalyticsService
)
