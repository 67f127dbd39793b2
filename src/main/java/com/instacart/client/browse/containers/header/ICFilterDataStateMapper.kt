/*
 * Maps a computed container to the search-filter state it carries, if any, so the filter formula
 * can tell container-provided filters from the fallback. The newer filter module is looked up
 * first, then the older one.
 */
package com.instacart.client.browse.containers.header

import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.filters.ICSearchFiltersData
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.modules.filters.ICSearchFilterDataState
import io.reactivex.rxjava3.functions.Function

object ICFilterDataStateMapper : Function<ICComputedContainer<*>, Option<ICSearchFilterDataState>> {

    override fun apply(computedContainer: ICComputedContainer<*>): Option<ICSearchFilterDataState> {
        // listOfNotNull keeps the lookup order, so when both modules are present firstOrNull takes
        // the V2 one. When neither is present, the result is an empty Option.
        return listOfNotNull(
            computedContainer.findModuleOfType(ICModules.TYPE_SEARCH_FILTERS_V2),
            computedContainer.findModuleOfType(ICModules.TYPE_SEARCH_FILTERS)
        )
            .firstOrNull()?.let {
                // The unchecked cast throws if the module's data is not ICSearchFiltersData.
                ICSearchFilterDataState(
                    computedContainer.rawContainer.path,
                    computedContainer.cacheKey,
                    it.module,
                    it.data as ICSearchFiltersData,
                    false
                )
            }.toOption()
    }
}
