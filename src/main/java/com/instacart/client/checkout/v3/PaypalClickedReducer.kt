/*
 * Sets checkout state to show PayPal and stores the Braintree client token from the intent
 * alongside that flag.
 */
package com.instacart.client.checkout.v3

internal class PaypalClickedReducer(
    private val paypal: ICCheckoutIntent.NavigateToPaypal
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            showPaypal = true,
            braintreeClientToken = paypal.braintreeToken
        )
    }
}
