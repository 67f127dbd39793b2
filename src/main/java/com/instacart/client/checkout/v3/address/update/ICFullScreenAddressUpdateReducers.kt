/*
 * Turns checkout updates and save results into screen state and effects. A new checkout state
 * replaces the whole state, and a true save result emits Close.
 */
package com.instacart.client.checkout.v3.address.update

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.formula.Next
import com.instacart.formula.Reducers

class ICFullScreenAddressUpdateReducers : Reducers<ICFullScreenAddressUpdateState, ICFullScreenAddressUpdateEffect>() {

    /**
     * Earlier state is dropped, so any other state fields go back to their defaults.
     */
    fun onNewCheckoutState(checkoutState: ICCheckoutState) = reduce { _ ->
        Next(
            ICFullScreenAddressUpdateState(
                checkoutState = checkoutState
            ),
            emptySet()
        )
    }

    // Closes the screen once the address has been saved.
    fun onAddressSaveRequestCompleted(addressSaved: Boolean) = reduce { state ->
        if (addressSaved) {
            Next(state, setOf(ICFullScreenAddressUpdateEffect.Close))
        } else {
            Next(state, emptySet())
        }
    }
}
