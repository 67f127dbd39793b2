/*
 * Turns fetch results and user actions into new ICRetailerInfoState values plus effects, using
 * Formula's Reducers helpers. A fetch of the whole container replaces the top-level row list. A
 * fetch for one tab rewrites only that tab's entry inside each ICTabsState row. The tab selection
 * reducers change selectedIndex and reset initialTabSelection to DEFAULT. onAction and
 * onWarehouseChanged emit an effect and leave state unchanged; two other reducers emit at most one
 * tracking effect each.
 */
package com.instacart.client.retailerinfo

import com.instacart.client.api.action.ICAction
import com.instacart.client.retailer.ICRetailerInfoTab
import com.instacart.client.retailerinfo.state.ICServiceOptionsState
import com.instacart.client.retailerinfo.state.ICTabsState
import com.instacart.formula.Next
import com.instacart.formula.Reducers
import com.pelvora.lce.UCT

class ICRetailerInfoStateReducers : Reducers<ICRetailerInfoState, ICRetailerInfoEffect>() {

    /**
     * Passes the action through as an effect without touching state.
     */
    fun onAction(action: ICAction) = onlyEffect {
        ICRetailerInfoEffect.OnAction(action)
    }

    fun onChildContainerFetched(tabAndResponse: ICInfoContainerWithSelectedTab) = reduce { state -> with(state) {
        val selectedTab = tabAndResponse.selectedTab
        val response = tabAndResponse.containerWithRows
        var visibilityScrollEffect: ICRetailerInfoEffect.TrackAvailability? = null
        val oldRows = rows
        val newRows = oldRows.map { child ->
            when (child) {
                is ICTabsState -> {
                    // indexOfFirst returns -1 when no tab type matches, so maxOf clamps it to 0.
                    // For example, tabs of types a and b with selected type c gives index 0.
                    val selectedIndex = maxOf(0, child.tabs.indexOfFirst { it.first.type == selectedTab.type })
                    val newTabRowsData = child.tabs.map { tabAndRowsState ->
                        if (tabAndRowsState.first == selectedTab) {
                            val rowsState = tabAndRowsState.second
                            val loading = response.isLoading()
                            val error = response.isError()
                            // While loading or on error there is no content, so the tab's rows
                            // become empty rather than keeping earlier ones.
                            val rows = response.contentOrNull()?.rows ?: emptyList()
                            val newRowsState = rowsState.copy(
                                isLoading = loading,
                                isError = error,
                                rows = rows,
                                containerTrackingParams = response.contentOrNull()?.container?.analytics
                            )
                            // Availability tracking is queued only when content arrived and holds
                            // a service options row. If several tabs rows match, the last
                            // assignment is the one sent.
                            if (response.contentOrNull() != null) {
                                newRowsState.rows.firstOrNull { it is ICServiceOptionsState }?.let {
                                    visibilityScrollEffect = ICRetailerInfoEffect.TrackAvailability(newRowsState, (it as ICServiceOptionsState).data)
                                }
                            }
                            selectedTab to newRowsState
                        } else {
                            tabAndRowsState
                        }
                    }
                    child.copy(selectedIndex = selectedIndex, tabs = newTabRowsData)
                }

                else -> {
                    child
                }
            }
        }
        // The effect set holds either zero or one element.
        Next(copy(rows = newRows), visibilityScrollEffect?.let { setOf(it) } ?: emptySet())
    } }

    /**
     * Uses the same mapping as a single tab's rows but applies it to the top-level state,
     * replacing all rows, tabs rows included.
     */
    fun onContainerFetched(response: UCT<ICInfoContainerWithRows>) = withoutEffects { state -> with(state) {
        copy(
            isLoading = response.isLoading(),
            isError = response.isError(),
            rows = response.contentOrNull()?.rows ?: emptyList(),
            containerTrackingParams = response.contentOrNull()?.container?.analytics
        )
    } }

    fun onMoreTimeSelected(id: String) = reduce { state -> with(state) {
        var analyticsEffect: ICRetailerInfoEffect? = null
        // Shows more options on the matching service options row and records a view-more effect.
        val newState = mapRows { nestedState, row ->
            when {
                // Rows are matched by id. If none match, no effect is sent and the rows come back
                // unchanged from this branch.
                row is ICServiceOptionsState && row.id == id -> {
                    analyticsEffect = ICRetailerInfoEffect.TrackViewMore(nestedState, row.data)
                    val numOptionsShown = row.numOptionsShown
                    val maxOptions = if (row.data.serviceOptions.isGreen) {
                        3
                    } else {
                        6
                    }
                    // The count grows by a fixed step with no cap. For example, 2 shown becomes 5
                    // when isGreen is true and 8 when it is false.
                    row.copy(numOptionsShown = numOptionsShown + maxOptions)
                }

                else -> row
            }
        }
        Next(newState, analyticsEffect?.let { setOf(it) } ?: emptySet())
    } }

    /**
     * The index is applied as given, with no range check against the tab list.
     */
    fun onSelectTabIndex(index: Int) = withoutEffects { state -> with(state) {
        val newRows = rows.map { child ->
            when (child) {
                is ICTabsState -> child.copy(selectedIndex = index)
                else -> child
            }
        }
        copy(rows = newRows).copy(initialTabSelection = ICRetailerInfoTab.DEFAULT)
    } }

    fun onSelectTabName(name: String) = withoutEffects { state -> with(state) {
        val newRows = rows.map { child ->
            when (child) {
                is ICTabsState -> {
                    // An unknown name falls back to the first tab, the same as in
                    // onChildContainerFetched.
                    child.copy(selectedIndex = maxOf(0, child.tabs.indexOfFirst { it.first.type == name }))
                }

                else -> {
                    child
                }
            }
        }
        copy(rows = newRows).copy(initialTabSelection = ICRetailerInfoTab.DEFAULT)
    } }

    /**
     * Only signals the change; state is left as is.
     */
    fun onWarehouseChanged() = onlyEffect {
        ICRetailerInfoEffect.WarehouseChanged
    }
}
