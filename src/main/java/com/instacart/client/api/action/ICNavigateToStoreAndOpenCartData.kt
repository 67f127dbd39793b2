/*
 * Jackson-mapped ICAction.Data payload carrying a title and path with tracking data, all empty by
 * default when the JSON omits them.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Unlike the slug payloads, path here is stored as given and never split or validated.
 */
data class ICNavigateToStoreAndOpenCartData(
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("path")
    val path: String = "",
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data
