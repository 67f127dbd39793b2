/*
 * Carries a collection-navigation payload, an optional nested search context and the tracking
 * fields that ICAction.Data requires, each bound to its snake_case JSON key.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICNavigateToCollectionData(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("path") val path: String = "",
    @JsonProperty("slug") val slug: String = "",
    @JsonProperty("search_context") val searchContext: SearchContext? = null,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data {

    /**
     * Fields left out fall back to false and empty strings, so contextual search stays off unless
     * it is set explicitly.
     */
    data class SearchContext(
        @JsonProperty("contextual_search_enabled") val contextualSearchEnabled: Boolean = false,
        @JsonProperty("type") val type: String = "",
        @JsonProperty("id") val id: String = ""
    )
}
