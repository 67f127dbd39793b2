/*
 * Pairs optional filter state with an applied-filter count, defaulting to null and zero.
 */
package com.instacart.client.modules.filters

data class ICSearchFiltersCombined(
    val data: ICSearchFilterDataState? = null,
    val appliedFilterCount: Int = 0
)
