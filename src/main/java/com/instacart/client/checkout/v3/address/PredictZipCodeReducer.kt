/*
 * Handles an invalid zip code for one address step, matched by the id of the step it was created
 * with. Every other row is returned unchanged.
 */
package com.instacart.client.checkout.v3.address

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

// Clears the map bounds, city and state when the zip code is not valid
internal class PredictZipCodeReducer(
    private val step: ICCheckoutStep.Address
) : Function1<ICCheckoutState, ICCheckoutState> {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        val id = step.id
        return state.copy(
            rows = state.rows.map { oldStep ->
                when {
                    // City and state become empty strings. The null bias makes later predictions
                    // run without a location bias.
                    oldStep is ICCheckoutStep.Address && oldStep.id == id -> oldStep.copy(
                        autoCompleteLatLngBoundsBias = null,
                        editorState = oldStep.editorState.copy(city = "", state = "")
                    )
                    else -> oldStep
                }
            }
        )
    }
}
