/*
 * Replaces the filter screen holder on the browse container state with the given one, copying all
 * other fields unchanged and producing no effects. The effect type stays generic, so any screen
 * can reuse it.
 */
package com.instacart.client.browse.containers

import com.instacart.client.modules.filters.screen.ICToggleableContainerFilterHolder
import com.instacart.formula.Next
import com.instacart.formula.Reducers

internal class FilterScreenStateChangedReducer<Effect>(
    private val reducers: Reducers<ICBrowseContainerState, Effect>,
    private val filterScreenState: ICToggleableContainerFilterHolder
) : (ICBrowseContainerState) -> Next<ICBrowseContainerState, Effect> {
    override fun invoke(state: ICBrowseContainerState): Next<ICBrowseContainerState, Effect> {
        return Next(
            state = state.copy(
                filterScreenState = filterScreenState
            ),
            effects = emptySet()
        )
    }
}
