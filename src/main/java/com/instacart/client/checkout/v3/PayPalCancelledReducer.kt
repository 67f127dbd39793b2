/*
 * Stateless reducer that hides PayPal by copying the state with showPaypal set to false.
 */
package com.instacart.client.checkout.v3

object PayPalCancelledReducer : ((ICCheckoutState) -> ICCheckoutState) {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(showPaypal = false)
    }

}
