/*
 * Applies the given transform to every Phone row in the checkout state and leaves all other rows
 * and state fields unchanged.
 */
package com.instacart.client.checkout.v3.phone

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

internal class PhoneStepReducer(
    private val transform: Function1<ICCheckoutStep.Phone, ICCheckoutStep.Phone>
) : Function1<ICCheckoutState, ICCheckoutState> {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            rows = state.rows.map { item ->
                when (item) {
                    is ICCheckoutStep.Phone -> transform(item)
                    else -> item
                }
            }
        )
    }
}
