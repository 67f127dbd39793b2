/*
 * Counts active selections in search filter data and turns that data into query parameters.
 * createNewQueryParameters copies the base maps into a builder, then applies the matching
 * department or aisle, each filter option and the chosen sort.
 */
package com.instacart.client.modules.filters

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.ICQueryParamsBuilder
import com.instacart.client.api.modules.filters.ICFilterOption
import com.instacart.client.api.modules.filters.ICSearchFiltersData

import java.net.URLEncoder

/**
 * Non-empty selected text counts as one, and each filter with any selected option adds one, so
 * text plus two such filters gives 3.
 */
fun ICSearchFiltersData.appliedFilterCount(): Int =
    (if (selectedText?.isNotEmpty() == true) 1 else 0) +
        filters.count { filter -> filter.options.any { it.selected } }

fun ICFilterOption.isFilterOptionSelected(selectedText: String?): Boolean = displayName == selectedText

fun ICSearchFiltersData.createNewQueryParameters(
    baseParams: ICQueryParams
): ICQueryParams {
    val builder = ICQueryParamsBuilder(baseParams.params.toMutableMap(), baseParams.arrayParams.toMutableMap())
    
    this.containers?.options?.forEach { dept ->
        if (dept.isFilterOptionSelected(selectedText)) {
            builder.add("dept_id", dept.key)
        } else {
            dept.options?.forEach { aisle ->
                if (aisle.isFilterOptionSelected(selectedText)) {
                    builder.add("aisle_id", aisle.key)
                }
            }
        }
    }
    
    for (filter in this.filters) {
        for (option in filter.options) {
            val filterKey = filter.key
            // The key is encoded before both adding and removing, so either operation uses the
            // same encoded form.
            val key = URLEncoder.encode(option.key, "UTF-8")
            if (option.selected) {
                builder.addArrayParameter(filterKey, key)
            } else {
                builder.removeArrayParameter(filterKey, key)
            }
        }
    }
    
    // Only the first selected sort option and its first query param entry are used.
    val selectedSortOption = this.sortOptions.firstOrNull { it.selected }
        ?.queryParam?.entries?.firstOrNull()
    
    selectedSortOption?.let {
        val value = it.value
        // there might be a sort option that doesn't have a query param value in the sort options, in that case remove it
        if (value == null) {
            builder.removeParameter(it.key)
        } else {
            builder.add(it.key, value)
        }
    }
    return builder.build()
}
