/*
 * Holds a hero banner module's payload, with Jackson @JsonProperty annotations mapping snake_case
 * JSON keys onto the properties. Every property has a default, so any key missing from the JSON
 * falls back to an empty string, an empty map or the matching EMPTY constant instead of null. As
 * an ICModule.Data, it exposes the tracking params and event names through overrides.
 */
package com.instacart.client.api.modules.cards

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICBackground
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICHeroBannerData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("content_type") val contentType: String = "",
    @JsonProperty("background") val background: ICBackground = ICBackground.EMPTY,
    @JsonProperty("banner_image") val image: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("banner_image_dimensions") val imageDimensions: ICHeroImageDimensions = ICHeroImageDimensions.EMPTY,
    @JsonProperty("dismiss_action") val dismissAction: ICAction = ICAction.EMPTY,
    @JsonProperty("heading") val heading: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("label_action") val labelAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("tag") val tag: ICFormattedText = ICFormattedText.EMPTY
) : ICModule.Data {
  companion object {
    /**
     * A single instance built only from defaults, equal to any instance created with no arguments
     * because data class equality compares every property.
     */
    val EMPTY = ICHeroBannerData()
  }
}
