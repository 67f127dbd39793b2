/*
 * Stores the given optional sort dialog render model on the browse container state via copy,
 * leaving other fields unchanged and emitting no effects. The effect type is generic, so it fits
 * any screen.
 */
package com.instacart.client.browse.containers

import arrow.core.Option
import com.instacart.client.sort.ICSortDialogRenderModel
import com.instacart.formula.Next
import com.instacart.formula.Reducers

internal class SortDialogStateChangedReducer<Effect>(
    private val reducers: Reducers<ICBrowseContainerState, Effect>,
    private val sortDialogState: Option<ICSortDialogRenderModel>
) : (ICBrowseContainerState) -> Next<ICBrowseContainerState, Effect> {
    override fun invoke(state: ICBrowseContainerState): Next<ICBrowseContainerState, Effect> {
        return Next(
            state = state.copy(
                sortDialogState = sortDialogState
            ),
            effects = emptySet()
        )
    }
}
