/*
 * Bundles the relay, step service, placement use case and analytics service that express cash back
 * reducers reach through one parameter.
 */
package com.instacart.client.checkout.v3.expresscashback

import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutStepService
import com.instacart.client.checkout.v3.ICCheckoutV3Relay

class ICExpressCashBackActionDelegate(
    val relay: ICCheckoutV3Relay,
    val stepService: ICCheckoutStepService,
    val expressPlacementUseCase: ICExpressPlacementUseCase,
    val analyticsService: ICCheckoutAnalyticsService
)
