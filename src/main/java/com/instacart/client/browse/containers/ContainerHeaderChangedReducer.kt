/*
 * Swaps a new container header render model into the browse container state through a data-class
 * copy, keeping the remaining fields and returning an empty effect set. The effect type is
 * generic, so any screen's reducers can use it.
 */
package com.instacart.client.browse.containers

import com.instacart.client.browse.containers.header.ICContainerHeaderRenderModel
import com.instacart.formula.Next
import com.instacart.formula.Reducers

internal class ContainerHeaderChangedReducer<Effect>(
    private val reducers: Reducers<ICBrowseContainerState, Effect>,
    private val containerHeader: ICContainerHeaderRenderModel
) : (ICBrowseContainerState) -> Next<ICBrowseContainerState, Effect> {
    override fun invoke(state: ICBrowseContainerState): Next<ICBrowseContainerState, Effect> {
        return Next(
            state = state.copy(containerHeader = containerHeader),
            effects = emptySet()
        )
    }
}
