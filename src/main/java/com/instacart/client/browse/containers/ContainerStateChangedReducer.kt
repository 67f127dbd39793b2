/*
 * Folds a container event into the state: it stores the event, keeps the first known retailer, and
 * recomputes the title from the container path in the event's context.
 */
package com.instacart.client.browse.containers

import com.instacart.client.containers.ICContainerEvent
import com.instacart.formula.Next
import com.instacart.formula.Reducers

internal class ContainerStateChangedReducer(
    private val reducers: Reducers<ICBrowseContainerState, ICBrowseContainerScreenEffect>,
    private val containerEvent: ICContainerEvent<ICBrowseContainerContext>
) : (ICBrowseContainerState) -> Next<ICBrowseContainerState, ICBrowseContainerScreenEffect> {
    override fun invoke(state: ICBrowseContainerState): Next<ICBrowseContainerState, ICBrowseContainerScreenEffect> {
        // The first non-null retailer sticks: once initialRetailer is set, later events never
        // overwrite it, and until then each event's context retailer is tried.
        val currentRetailer = state.initialRetailer ?: containerEvent.currentContext?.retailer
        return Next(
            state.copy(
                initialRetailer = currentRetailer,
                containerEvent = containerEvent,
                // Search containers show the search query, others the container's own title
                title = containerEvent.currentContext?.containerKey?.containerPath.let { path ->
                    when {
                        // A missing context, key or path gives an empty title rather than keeping
                        // the previous one.
                        path == null -> ""
                        isSearchContainerPath(path) -> {
                            parseSearchQuery(path)
                        }
                        else -> {
                            // A missing container or raw title also falls back to an empty string.
                            containerEvent.currentContainer?.rawContainer?.title.orEmpty()
                        }
                    }
                }
            ),
            emptySet()
        )
    }
}
