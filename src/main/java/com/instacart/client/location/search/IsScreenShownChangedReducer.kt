/*
 * Wraps the screen-shown flag as a reducer that copies it into the search state, emits no effects
 * and leaves other fields unchanged.
 */
package com.instacart.client.location.search

import com.instacart.formula.Next
import com.instacart.formula.Reducers

class IsScreenShownChangedReducer<Effect>(
    private val reducers: Reducers<ICLocationSearchState, Effect>,
    private val isScreenShown: Boolean,
) : (ICLocationSearchState) -> Next<ICLocationSearchState, Effect> {
    override fun invoke(previous: ICLocationSearchState): Next<ICLocationSearchState, Effect> {
        return Next(previous.copy(isScreenShown = isScreenShown), emptySet())
    }
}
