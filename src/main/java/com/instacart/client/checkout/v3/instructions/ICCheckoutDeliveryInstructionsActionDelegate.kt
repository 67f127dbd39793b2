/*
 * Bundles the relay, step service and analytics service, so the delivery instructions reducers
 * reach all three through one constructor argument.
 */
package com.instacart.client.checkout.v3.instructions

import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutStepService
import com.instacart.client.checkout.v3.ICCheckoutV3Relay

class ICCheckoutDeliveryInstructionsActionDelegate(
    val relay: ICCheckoutV3Relay,
    val stepService: ICCheckoutStepService,
    val analyticsService: ICCheckoutAnalyticsService
)
