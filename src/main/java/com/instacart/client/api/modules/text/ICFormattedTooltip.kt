/*
 * Describes a tooltip, formatted text with an accessibility description and an icon string,
 * deserialized by Jackson. Tracking fields come from ICTrackable, and any absent field takes an
 * empty default.
 */
package com.instacart.client.api.modules.text

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams

data class ICFormattedTooltip(
    @JsonProperty("text")
    val text: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("accessibility_description")
    val accessibilityDescription: String = "",

    @JsonProperty("icon")
    val icon: String = "",

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf(),
) : ICTrackable {
    companion object {
        /**
         * Equal under data-class equality to any tooltip deserialized with every field absent.
         */
        val EMPTY = ICFormattedTooltip()
    }
}
