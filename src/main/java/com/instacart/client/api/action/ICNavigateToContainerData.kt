/*
 * Holds the JSON payload for an action that opens a container. Jackson reads it from snake_case
 * keys, and every field has a default, so an absent key leaves an empty string, null or empty
 * tracking data. The container property builds a new ICContainer from title and path on each read
 * and is left out of serialization.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICContainer

data class ICNavigateToContainerData(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("path") val path: String = "",
    @JsonProperty("navigation") val navigation: String? = null,
    @JsonProperty("search_context") val searchContext: SearchContext? = null,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICAction.Data {
    /**
     * If the search_context object lacks a key, contextual search stays disabled and type and id
     * stay empty strings.
     */
    data class SearchContext(
        @JsonProperty("contextual_search_enabled") val contextualSearchEnabled: Boolean = false,
        @JsonProperty("type") val type: String = "",
        @JsonProperty("id") val id: String = ""
    )

    val container: ICContainer
        @JsonIgnore
        get() = ICContainer(
            title = title,
            path = path
        )

    companion object {
        // This is a known value of the optional navigation field, which callers can compare
        // against.
        const val NAVIGATION_REPLACE_ALL = "replace_all"
    }
}
