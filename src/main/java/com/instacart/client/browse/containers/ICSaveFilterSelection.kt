/*
 * Pairs a search filter data state with a flag named resetSort.
 */
package com.instacart.client.browse.containers

import com.instacart.client.modules.filters.ICSearchFilterDataState

data class ICSaveFilterSelection(
    val searchFilterData: ICSearchFilterDataState,
    val resetSort: Boolean
)
