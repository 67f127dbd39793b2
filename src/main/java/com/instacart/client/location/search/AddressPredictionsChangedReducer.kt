/*
 * Wraps a new list of place autocomplete predictions as a reducer that swaps them into the search
 * state and keeps every other field.
 */
package com.instacart.client.location.search

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.formula.Next
import com.instacart.formula.Reducers

class AddressPredictionsChangedReducer<Effect>(
    private val reducers: Reducers<ICLocationSearchState, Effect>,
    private val addressPredictions: List<@JvmSuppressWildcards AutocompletePrediction>,
) : (ICLocationSearchState) -> Next<ICLocationSearchState, Effect> {
    override fun invoke(previous: ICLocationSearchState): Next<ICLocationSearchState, Effect> {
        // No effects are emitted, so applying this only changes state.
        return Next(previous.copy(addressPredictions = addressPredictions), emptySet())
    }
}
