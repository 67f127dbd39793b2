/*
 * Describes a separator module as a data class whose fields map to snake_case JSON keys through
 * @JsonProperty. It serves as ICModule.Data and supplies top and bottom margin multipliers through
 * HasMarginMutliplier.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.primitive.HasMarginMutliplier

data class ICAuthenticateSeparator(
    @JsonProperty("margin_top_multiplier") override val marginTopMultiplier: Float = 1.0f,
    @JsonProperty("margin_bottom_multiplier") override val marginBottomMultiplier: Float = 1.0f,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("text") val text: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("color") val color: String = "",
    @JsonProperty("color_dark_mode") val colorDarkMode: String = "",
    @JsonProperty("thickness") val thickness: Int = 0
) : ICModule.Data, HasMarginMutliplier {

    companion object {
        /**
         * Built from every default, since each constructor parameter has one; as a data class it
         * compares by value, so equals tells whether a separator matches EMPTY.
         */
        val EMPTY = ICAuthenticateSeparator()
    }
}
