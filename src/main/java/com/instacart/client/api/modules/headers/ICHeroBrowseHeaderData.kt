/*
 * Holds the JSON-mapped data for a hero browse header: text, visual assets and color strings, plus
 * the tracking fields that ICModule.Data requires. Unlike the tabs header, the single-value fields
 * are nullable with null defaults, so callers must handle their absence, while graphics falls back
 * to an empty list.
 */
package com.instacart.client.api.modules.headers

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICBackground
import com.instacart.client.api.images.ICGraphicsImage
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * The color and gradientColor values are kept as raw strings, with no parsing done here.
 */
data class ICHeroBrowseHeaderData(
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("background") val background: ICBackground? = null,
    @JsonProperty("image") val image: ICImageModel? = null,
    @JsonProperty("color") val color: String? = null,
    @JsonProperty("graphics") val graphics: List<ICGraphicsImage> = emptyList(),
    @JsonProperty("gradient_color") val gradientColor: String? = null,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
