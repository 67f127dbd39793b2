package com.instacart.client.checkout.v3.delivery

import com.instacart.client.checkout.v3.ICCheckoutV3Relay

/**
 * Holds the checkout relay that the delivery option actions below are sent through.
 */
class ICDeliveryOptionActionDelegate(
    val relay: ICCheckoutV3Relay
)
