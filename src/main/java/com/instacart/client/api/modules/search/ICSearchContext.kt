/*
 * Search-module data from JSON: an optional placeholder override for the search bar, plus tracking
 * fields that implement ICModule.Data.
 */
package com.instacart.client.api.modules.search

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICSearchContext(
    @JsonProperty("search_bar_placeholder_override") val searchBarPlaceholderOverride: String? = null,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
