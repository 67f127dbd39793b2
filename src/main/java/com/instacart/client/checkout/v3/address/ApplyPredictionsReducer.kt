/*
 * Replaces the autocomplete options of one address step with a list of place predictions. The row
 * is matched by the id of the step the query was built from.
 */
package com.instacart.client.checkout.v3.address

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

internal class ApplyPredictionsReducer(
    private val step: ICCheckoutStep.Address,
    private val predictions: List<AutocompletePrediction>
) : Function1<ICCheckoutState, ICCheckoutState> {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        val id = step.id
        return state.copy(
            rows = state.rows.map { oldStep ->
                when {
                    // An empty list clears the shown options, which is how a blank first line
                    // removes earlier suggestions.
                    oldStep is ICCheckoutStep.Address && oldStep.id == id ->
                        oldStep.copy(editorState = oldStep.editorState.copy(addressOptions = predictions))
                    else -> oldStep
                }
            }
        )
    }
}
