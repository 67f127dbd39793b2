/*
 * Returns a copy of the state with showPaypal off and payPalDeviceData carried over as it was.
 */
package com.instacart.client.checkout.v3

internal object PayPalDeviceDataClearTransform : (ICCheckoutState) -> ICCheckoutState {

    override fun invoke(it: ICCheckoutState): ICCheckoutState {
        return it.copy(
            showPaypal = false,
            payPalDeviceData = it.payPalDeviceData
        )
    }
}
