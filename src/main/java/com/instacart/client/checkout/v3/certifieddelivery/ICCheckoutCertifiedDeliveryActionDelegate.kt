/*
 * Groups the relay, step service and analytics service that the certified-delivery reducers use to
 * track events and move between checkout steps.
 */
package com.instacart.client.checkout.v3.certifieddelivery

import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutStepService
import com.instacart.client.checkout.v3.ICCheckoutV3Relay

class ICCheckoutCertifiedDeliveryActionDelegate(
    val relay: ICCheckoutV3Relay,
    val stepService: ICCheckoutStepService,
    val analyticsService: ICCheckoutAnalyticsService
)
