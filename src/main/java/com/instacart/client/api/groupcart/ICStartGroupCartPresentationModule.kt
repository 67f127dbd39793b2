/*
 * Describes the start-group-cart presentation module, which Jackson fills from snake_case JSON
 * keys; any missing key falls back to an empty string, an empty map, EMPTY tracking params or
 * null.
 */
package com.instacart.client.api.groupcart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * As an ICModule.Data, it supplies trackingParams and trackingEventNames to the shared module
 * contract.
 */
data class ICStartGroupCartPresentationModule(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("cta_text") val cta: String = "",
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("header_image") val headerImage: ICImageContainer? = null,
    @JsonProperty("content") val contentItems: List<ICContentItem>? = null,
) : ICModule.Data
