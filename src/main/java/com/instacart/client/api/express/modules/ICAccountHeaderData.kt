/*
 * Holds the data for an account header module, mapped from snake_case JSON keys by Jackson: mobile
 * graphics, a header and a subhead text, plus the tracking fields that ICModule.Data requires.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICGraphicsImage
import com.instacart.client.api.modules.ICModule

/**
 * Every property has a default: empty collections, EMPTY tracking params and null texts.
 */
data class ICAccountHeaderData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("graphics_mobile")
    val graphicsMobile: List<ICGraphicsImage> = emptyList(),
    @JsonProperty("header")
    val header: ICTextObjectV3? = null,
    @JsonProperty("subhead")
    val subhead: ICTextObjectV3? = null
) : ICModule.Data
