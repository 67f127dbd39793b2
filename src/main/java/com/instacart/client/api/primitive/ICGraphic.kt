/*
 * Holds the server data for an image module, read from JSON by Jackson, with optional point size,
 * alignment and image, plus tracking fields and top/bottom margin multipliers.
 */
package com.instacart.client.api.primitive

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * Every property has a default, so absent JSON keys give margin multipliers of 1f and null size,
 * alignment and image.
 */
data class ICGraphic(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("margin_top_multiplier") override val marginTopMultiplier: Float = 1f,
    @JsonProperty("margin_bottom_multiplier") override val marginBottomMultiplier: Float = 1f,
    @JsonProperty("width_pt") val widthPt: Int? = null,
    @JsonProperty("height_pt") val heightPt: Int? = null,
    @JsonProperty("alignment") val alignment: String? = null,
    @JsonProperty("image") val image: ICImageModel? = null
) : ICModule.Data, HasMarginMutliplier {
    companion object {
        /**
         * As a data class, this shared all-default instance equals any ICGraphic() built without
         * arguments.
         */
        val EMPTY: ICGraphic = ICGraphic()
    }
}
