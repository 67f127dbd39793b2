/*
 * Holds immutable retailer info screen state: loading and error flags, a mixed row list, the
 * starting tab and optional tracking data.
 */
package com.instacart.client.retailerinfo

import com.instacart.client.containers.analytics.ICAnalyticsBundle
import com.instacart.client.retailer.ICRetailerInfoTab
import com.instacart.client.retailerinfo.state.ICTabsState

data class ICRetailerInfoState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val rows: List<Any> = listOf(),
    val initialTabSelection: ICRetailerInfoTab = ICRetailerInfoTab.DEFAULT,
    val containerTrackingParams: ICAnalyticsBundle? = null
) {

    /**
     * Applies [fn] to every row; tab rows are descended into and each tab's state is mapped recursively.
     */
    fun mapRows(fn: (ICRetailerInfoState, Any) -> Any): ICRetailerInfoState {
        // Only rows are replaced; every other field and the row order are kept.
        return copy(
            rows = rows.map { model ->
                when (model) {
                    is ICTabsState -> {
                        // A tabs row never goes to fn itself; its tab keys stay, and fn receives
                        // each nested tab state as its first argument, not the outer state.
                        model.copy(
                            tabs = model.tabs.map { (tab, state) ->
                                tab to state.mapRows(fn)
                            }
                        )
                    }
                    else -> fn(this, model)
                }
            }
        )
    }
}
