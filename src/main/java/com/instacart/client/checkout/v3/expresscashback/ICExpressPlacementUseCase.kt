/*
 * Applies one express toggle value across the whole checkout state and returns a new state. The
 * order attributes are copied and express_opt_in is set in the copy. Rows of the four listed kinds
 * are copied with isExpressPlacementChecked set to the toggle, and all other rows are passed
 * through unchanged.
 */
package com.instacart.client.checkout.v3.expresscashback

import androidx.collection.ArrayMap

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.totals.ICCheckoutTotalsState

class ICExpressPlacementUseCase {

    fun syncPlacementsState(state: ICCheckoutState, isToggled: Boolean): ICCheckoutState {
        // Copying into a new map sized to the old one leaves the incoming state's map untouched.
        val orderAttributes = ArrayMap<String, Any>(state.orderAttributes.size)
        orderAttributes.putAll(state.orderAttributes)
        // When toggled on, the value is the string "trial"; when off, it is Boolean false. Any
        // existing entry is overwritten either way.
        orderAttributes["express_opt_in"] = if (isToggled) "trial" else false

        return state.copy(
            rows = state.rows.map { data ->
                when (data) {
                    is ICCheckoutStep.DeliveryOption -> data.copy(isExpressPlacementChecked = isToggled)
                    is ICCheckoutStep.TieredDeliveryOption -> data.copy(isExpressPlacementChecked = isToggled)
                    is ICCheckoutStep.ExpressCashBackPlacement -> data.copy(isExpressPlacementChecked = isToggled)
                    is ICCheckoutTotalsState -> data.copy(isExpressPlacementChecked = isToggled)
                    else -> data
                }
            },
            orderAttributes = orderAttributes
        )
    }
}
