/*
 * Holds the filter screen state: the filter data, the currently expanded filter, and the keys of
 * dropdowns that are open or showing more.
 */
package com.instacart.client.modules.filters.screen.state

import com.instacart.client.modules.filters.ICSearchFilterDataState

data class ICSearchFilterFlowState(
    val filterData: ICSearchFilterDataState,
    val expandedFilter: ICExpandedFilter? = null,
    val expandedFilterDropdownKeys: Set<String> = emptySet(),
    val showingMoreInDropdownKeys: Set<String> = emptySet()
) {
    companion object {
        /**
         * Wraps the empty filter data with no expanded filter and empty key sets.
         */
        val EMPTY = ICSearchFilterFlowState(ICSearchFilterDataState.EMPTY)
    }
}
