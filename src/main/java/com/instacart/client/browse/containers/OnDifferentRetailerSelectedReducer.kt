/*
 * Switching retailer points the screen at the intent's container, taking its path and title, and
 * records the chosen retailer as newRetailer while leaving initialRetailer alone. The page-load
 * tracker is not reset here, and no effects are emitted.
 */
package com.instacart.client.browse.containers

import com.instacart.formula.Next
import com.instacart.formula.Reducers

internal class OnDifferentRetailerSelectedReducer(
    private val reducers: Reducers<ICBrowseContainerState, ICBrowseContainerScreenEffect>,
    private val intent: ICChangeRetailerIntent
) : (ICBrowseContainerState) -> Next<ICBrowseContainerState, ICBrowseContainerScreenEffect> {
    override fun invoke(state: ICBrowseContainerState): Next<ICBrowseContainerState, ICBrowseContainerScreenEffect> {
        return Next(
            state = state.copy(
                containerPath = ICBrowseContainerPath(intent.container.path),
                title = intent.container.title,
                newRetailer = intent.retailer
            ),
            effects = emptySet()
        )
    }
}
