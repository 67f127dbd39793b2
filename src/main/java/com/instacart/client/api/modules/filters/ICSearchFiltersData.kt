/*
 * Holds a search filters module's payload as Jackson reads it from snake_case JSON keys; the
 * defaults turn any missing key into an empty list or map, a null container and text, a false
 * flag, or EMPTY params. Each update method below returns a new instance through the data-class
 * copy, changing only its named fields and leaving the receiver untouched.
 */
package com.instacart.client.api.modules.filters

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICSearchFiltersData(
    @JsonProperty("filters") val filters: List<ICFilter> = emptyList(),
    @JsonProperty("containers") val containers: ICFilter? = null,
    @JsonProperty("selected_text") val selectedText: String? = null,
    @JsonProperty("sort_orders") val sortOptions: List<ICSortOption> = emptyList(),
    @JsonProperty("visual_nav_enabled") val visualNavigationEnabled: Boolean = false,
    @JsonProperty("query_params") val queryParams: ICQueryParams = ICQueryParams.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data {
    /**
     * Replaces the container and its selected text together; a null selectedText clears any
     * earlier selection.
     */
    fun changeContainerData(containers: ICFilter, selectedText: String?) : ICSearchFiltersData {
        return copy(
            containers = containers,
            selectedText = selectedText
        )
    }

    fun updateFilters(filters: List<ICFilter>) : ICSearchFiltersData {
        return copy(filters = filters)
    }

    /**
     * Unlike changeContainerData, keeps the current containers and accepts only non-null text.
     */
    fun updateSelectedContainer(selectedText: String) : ICSearchFiltersData {
        return copy(selectedText = selectedText)
    }

    fun updateSorting(sortOptions: List<ICSortOption>) : ICSearchFiltersData {
        return copy (sortOptions = sortOptions)
    }
}
