/*
 * Replaces the state's title with the given string through a data-class copy, leaving every other
 * field of ICBrowseContainerState unchanged and emitting no effects.
 */
package com.instacart.client.browse.containers

import com.instacart.formula.Next
import com.instacart.formula.Reducers

internal class ChangeTitleForSearchReducer(
    private val reducers: Reducers<ICBrowseContainerState, ICBrowseContainerScreenEffect>,
    private val title: String
) : (ICBrowseContainerState) -> Next<ICBrowseContainerState, ICBrowseContainerScreenEffect> {
    override fun invoke(state: ICBrowseContainerState): Next<ICBrowseContainerState, ICBrowseContainerScreenEffect> {
        return Next(state.copy(title = title), emptySet())
    }
}
