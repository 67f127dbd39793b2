/*
 * Pairs optional search filter state with a count of applied filters.
 */
package com.instacart.client.modules.filters

data class ICLocalSearchFilterDataState(
    val data: ICSearchFilterDataState?,
    val appliedFilters: Int
)
