/*
 * Holds the checkout state, which defaults to a freshly constructed one.
 */
package com.instacart.client.checkout.v3.address.update

import com.instacart.client.checkout.v3.ICCheckoutState

data class ICFullScreenAddressUpdateState(
    val checkoutState: ICCheckoutState = ICCheckoutState()
)
