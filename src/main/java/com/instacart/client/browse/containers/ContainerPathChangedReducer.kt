/*
 * On a container path change, stores the new path and starts a fresh ICElapsedTimeTracker, so
 * page-load timing restarts for the new container. OnPageLoadedReducer later reads that tracker,
 * emits the latency effect once and then clears it.
 */
package com.instacart.client.browse.containers

import com.instacart.client.performance.ICElapsedTimeTracker
import com.instacart.formula.Next
import com.instacart.formula.Reducers

internal class ContainerPathChangedReducer(
    private val reducers: Reducers<ICBrowseContainerState, ICBrowseContainerScreenEffect>,
    private val path: ICBrowseContainerPath
) : (ICBrowseContainerState) -> Next<ICBrowseContainerState, ICBrowseContainerScreenEffect> {
    override fun invoke(state: ICBrowseContainerState): Next<ICBrowseContainerState, ICBrowseContainerScreenEffect> {
        return Next(
            state = state.copy(
                containerPath = path,
                pageLoadTracker = ICElapsedTimeTracker()
            ),
            effects = emptySet()
        )
    }
}
