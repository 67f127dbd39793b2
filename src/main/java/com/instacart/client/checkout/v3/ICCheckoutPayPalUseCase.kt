/*
 * Holds the PayPal repository, checkout analytics service and resource locator; the PayPal reducer
 * reads the analytics service and resources.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.paypal.ICPayPalRepositoryImpl

class ICCheckoutPayPalUseCase(
    val payPalRepository: ICPayPalRepositoryImpl,
    val analyticsService: ICCheckoutAnalyticsService,
    val resources: ICResourceLocator
)
