/*
 * Holds product attribute content read from JSON keys: plain paragraphs, warning paragraphs and
 * nutrition, plus the tracking fields that ICModule.Data requires. Every property has a default,
 * so a missing key can fall back to an empty list, an empty string or an EMPTY object.
 */
package com.instacart.client.api.item.details

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICProductAttributeData(
    @JsonProperty("details") val details: List<Paragraph> = emptyList(),
    @JsonProperty("warning_details") val warningDetails: List<WarningParagraph> = emptyList(),
    @JsonProperty("nutrition") val nutrition: ICItemNutrition = ICItemNutrition.EMPTY,

    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {
    /**
     * Unlike Paragraph, a warning entry also carries an icon and a prefix for its body.
     */
    data class WarningParagraph(
        @JsonProperty("header") val header: String = "",
        @JsonProperty("body") val body: String = "",
        @JsonProperty("body_icon") val bodyIcon: String = "",
        @JsonProperty("body_prefix") val bodyPrefix: String = "",
    )

    data class Paragraph(
        @JsonProperty("header") val header: String = "",
        @JsonProperty("body") val body: String = ""
    )
}
