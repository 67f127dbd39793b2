/*
 * Jackson-mapped info tray modal payload: header and subheader text, body lines that each pair an
 * icon with a formatted title and subtitle, and one labelled primary action. It also carries the
 * tracking fields ICModule.Data requires, and each field falls back to an empty value when its
 * JSON key is missing.
 */
package com.instacart.client.api.modules.modals

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICInfoTrayData(
    // Formatted body lines with image
    @JsonProperty("formatted_body_lines")
    val lineItems: List<ImageFormattedLine> = emptyList(),

    @JsonProperty("header")
    val header: String = "",
    @JsonProperty("subheader")
    val subheader: String = "",
    @JsonProperty("primary_label_action")
    val primaryLabelAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {

    /**
     * Each body line deserializes from its own JSON object, and missing keys yield the EMPTY
     * models.
     */
    data class ImageFormattedLine(
        @JsonProperty("icon")
        val icon: ICImageModel = ICImageModel.EMPTY,
        @JsonProperty("title")
        val title: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("subtitle")
        val subtitle: ICFormattedText = ICFormattedText.EMPTY
    )
}
