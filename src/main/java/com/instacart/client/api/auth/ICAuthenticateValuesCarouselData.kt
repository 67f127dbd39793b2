/*
 * Holds the data for a values carousel module: a list of Value entries, a wordmark image and an
 * action for toggling high contrast, with tracking fields overriding ICModule.Data. Each property
 * maps to a snake_case JSON key and has a default.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICAuthenticateValuesCarouselData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("values") val values: List<Value> = emptyList(),
    @JsonProperty("wordmark_image") val wordmarkImage: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("toggle_contrast_action") val toggleHighContrastAction: ICAction = ICAction.EMPTY
) : ICModule.Data {

    /**
     * One carousel entry, with separate light and dark mode images and formatted heading and
     * subheading text.
     */
    data class Value(
        @JsonProperty("image") val image: ICImageModel = ICImageModel.EMPTY,
        @JsonProperty("image_dark_mode") val imageDarkMode: ICImageModel = ICImageModel.EMPTY,
        @JsonProperty("heading") val heading: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("subheading") val subheading: ICFormattedText = ICFormattedText.EMPTY
    )
}
