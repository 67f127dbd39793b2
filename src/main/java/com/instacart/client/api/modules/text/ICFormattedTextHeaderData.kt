/*
 * Holds a header module's data, a formatted title and an image, mapped from JSON by Jackson, with
 * tracking fields for ICModule.Data. Any absent JSON field falls back to its empty default.
 */
package com.instacart.client.api.modules.text

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

data class ICFormattedTextHeaderData(
    @JsonProperty("title")
    val title: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("image")
    val image: ICImageModel = ICImageModel.EMPTY,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf(),
) : ICModule.Data {
    companion object {
        /**
         * Built entirely from defaults, so data-class equality matches any header whose fields
         * were all absent.
         */
        val EMPTY = ICFormattedTextHeaderData()
    }
}
