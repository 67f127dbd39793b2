package com.instacart.client.checkout.v3.name

import com.instacart.client.checkout.v3.ICCheckoutStepService
import com.instacart.client.checkout.v3.ICCheckoutV3Relay

/**
 * Holds the relay and step service the name-step state updates use for side effects.
 */
class ICCheckoutNameInputActionDelegate(
    val relay: ICCheckoutV3Relay,
    val stepService: ICCheckoutStepService,
)
