/*
 * Describes a modal header as an image, formatted header and subheader text, plus tracking data,
 * each bound to a JSON key through Jackson's @JsonProperty.
 */
package com.instacart.client.api.modules.footer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * The Kotlin name subHeader maps to the JSON key subheader; every field defaults to an EMPTY value
 * or an empty map rather than null.
 */
data class ICModalHeader(
    @JsonProperty("image") val image: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("header") val header: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("subheader") val subHeader: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf()
) : ICModule.Data
