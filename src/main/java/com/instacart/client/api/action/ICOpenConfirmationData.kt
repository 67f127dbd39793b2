/*
 * Bundles a title, confirm and cancel labels, an image, formatted body lines and a nested
 * ICAction, plus the tracking fields ICAction.Data requires. Every field has a default, so any
 * subset can be supplied.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * The action property nests a further ICAction inside this payload and defaults to ICAction.EMPTY.
 */
data class ICOpenConfirmationData(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("confirm") val confirm: String = "",
    @JsonProperty("cancel") val cancel: String = "",
    @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
    @JsonProperty("image") val image: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("formatted_body_lines") val formattedBodyLines: List<ICFormattedText> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICAction.Data {

    companion object {
        /**
         * A single shared instance whose fields all hold their defaults.
         */
        val EMPTY = ICOpenConfirmationData()
    }
}
