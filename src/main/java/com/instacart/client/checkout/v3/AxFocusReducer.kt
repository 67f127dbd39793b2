/*
 * Stores the intent's view tag as the one to focus and leaves the rest of the checkout state
 * unchanged.
 */
package com.instacart.client.checkout.v3

internal class AxFocusReducer(
    private val event: ICCheckoutIntent.AxFocusView
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            axViewTagToFocus = event.tag
        )
    }
}
