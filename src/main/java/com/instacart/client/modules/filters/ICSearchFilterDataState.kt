/*
 * Holds one filter module's data with its container path, cache key and completeness flag, and
 * updateData returns a copy instead of changing the instance.
 */
package com.instacart.client.modules.filters

import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.filters.ICSearchFiltersData

data class ICSearchFilterDataState(
    val containerPath: String,
    val cacheKey: String,
    val module: ICModule,
    val data: ICSearchFiltersData,
    val hasAllData: Boolean
) {
    companion object {
        /**
         * Blank placeholder with empty keys, an empty module, default filter data and hasAllData
         * false.
         */
        val EMPTY = ICSearchFilterDataState(
            containerPath = "",
            cacheKey = "",
            module = ICModule.EMPTY,
            data = ICSearchFiltersData(),
            hasAllData = false
        )
    }

    fun updateData(data: ICSearchFiltersData): ICSearchFilterDataState =
        copy(data = data)
}
