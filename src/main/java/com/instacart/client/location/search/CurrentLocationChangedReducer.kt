/*
 * Wraps a newly reported current location as a reducer that sets it on the search state and emits
 * no effects.
 */
package com.instacart.client.location.search

import arrow.core.Option
import android.location.Address
import com.instacart.formula.Next
import com.instacart.formula.Reducers

class CurrentLocationChangedReducer<Effect>(
    private val reducers: Reducers<ICLocationSearchState, Effect>,
    private val currentLocation: Option<Address>,
) : (ICLocationSearchState) -> Next<ICLocationSearchState, Effect> {
    override fun invoke(previous: ICLocationSearchState): Next<ICLocationSearchState, Effect> {
        // An empty Option clears any location set before.
        return Next(previous.copy(currentLocation = currentLocation), emptySet())
    }
}
