/*
 * Describes a confirmation module decoded by Jackson from snake_case JSON: a background image, a
 * title, an icon string, formatted description lines and one labelled primary action, plus the
 * tracking fields of ICModule.Data. Every property has an empty default, so a payload with missing
 * keys still decodes.
 */
package com.instacart.client.api.modules.rating

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICRatingsConfirmationData(
    @JsonProperty("background") val background: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("formatted_description_lines") val formattedDescriptionLines: List<ICFormattedText> = emptyList(),
    @JsonProperty("title") val title: String = "",
    @JsonProperty("primary_label_action") val primaryLabelAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("icon") val icon: String = "",
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {
  companion object {
    /**
     * Built entirely from defaults, so it equals any instance decoded from an empty JSON object.
     */
    val EMPTY = ICRatingsConfirmationData()
  }
}
