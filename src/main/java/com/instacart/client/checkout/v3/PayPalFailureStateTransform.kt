/*
 * Hides PayPal and attaches a PayPalFailureAnalyticsEffect as the state's side effect. The failure
 * is then tracked against the rows of whichever state that effect receives.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.paypal.ICPayPalResponse

internal class PayPalFailureStateTransform(
    private val formula: ICCheckoutV3Formula,
    private val payPalResponse: ICPayPalResponse
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(it: ICCheckoutState): ICCheckoutState {
        return it.copy(
            sideEffect = PayPalFailureAnalyticsEffect(
                formula = formula,
                payPalResponse = payPalResponse
            ),
            showPaypal = false
        )
    }
}
