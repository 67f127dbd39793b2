/*
 * Navigating to a container replaces the path with one built from the navigation data's container
 * path and takes the title from the data itself, not from the container. Other fields stay as they
 * are, and no effects are emitted.
 */
package com.instacart.client.browse.containers

import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.formula.Next

internal class OnNavigateToContainerReducer(
    private val reducers: ICBrowseContainerScreenReducers,
    private val data: ICNavigateToContainerData
) : (ICBrowseContainerState) -> Next<ICBrowseContainerState, ICBrowseContainerScreenEffect> {
    override fun invoke(state: ICBrowseContainerState): Next<ICBrowseContainerState, ICBrowseContainerScreenEffect> {
        return Next(
            state = state.copy(
                containerPath = ICBrowseContainerPath(data.container.path),
                title = data.title
            ),
            effects = emptySet()
        )
    }
}
