/*
 * Maps a placement module's JSON to a header, help text and clock image, plus the tracking event
 * names and parameters it exposes as an ICModule.Data.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Missing keys give an empty tracking map, ICTrackingParams.EMPTY, and null text or image.
 */
data class ICCartTimeSavedPlacementModule(
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("header")
    val header: ICFormattedText? = null,

    @JsonProperty("help_text")
    val helpText: ICFormattedText? = null,

    @JsonProperty("clock_image")
    val image: ICImageModel? = null
): ICModule.Data
