/*
 * Reports page-load latency once per tracker. When a page finishes loading, the pending tracker
 * becomes a TrackPageLoadLatency effect named "search" or "browse" by path type, and it is then
 * cleared from state.
 */
package com.instacart.client.browse.containers

import com.instacart.client.containers.ICComputedContainer
import com.instacart.formula.Next

internal class OnPageLoadedReducer(
    private val reducers: ICBrowseContainerScreenReducers,
    private val container: ICComputedContainer<*>
) : (ICBrowseContainerState) -> Next<ICBrowseContainerState, ICBrowseContainerScreenEffect> {
    override fun invoke(state: ICBrowseContainerState): Next<ICBrowseContainerState, ICBrowseContainerScreenEffect> {
        val elapsedTimeTracker = state.pageLoadTracker
        // With a null tracker there is nothing to report, so the state comes back unchanged. After
        // one report the tracker is null, so later loads emit nothing until
        // ContainerPathChangedReducer installs a new one.
        return if (elapsedTimeTracker == null) {
            Next(state = state, effects = emptySet())
        } else {
            Next(
                state = state.copy(pageLoadTracker = null),
                effects = setOf(
                    ICBrowseContainerScreenEffect.TrackPageLoadLatency(
                        pageName = (if (state.containerPath.isSearchContainer) "search" else "browse"),
                        container = container,
                        tracker = elapsedTimeTracker
                    )
                )
            )
        }
    }
}
