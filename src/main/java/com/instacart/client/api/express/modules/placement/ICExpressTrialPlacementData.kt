/*
 * Jackson-bound data for an express trial placement module: texts, value-proposition bullet
 * points, images and the start-trial action, plus the tracking params and event names that
 * ICModule.Data requires. Every property has a default, so a JSON key that is absent leaves an
 * empty value rather than null, and a consumer can read any field without null checks.
 */
package com.instacart.client.api.express.modules.placement

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICBulletPoint
import com.instacart.client.api.modules.text.ICFormattedText

data class ICExpressTrialPlacementData(
    @JsonProperty("skip_trial_formatted")
    val skipTrialText: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("start_trial_action")
    val startTrialAction: ICAction = ICAction.EMPTY,
    @JsonProperty("start_trial_button_text")
    val startTrialButtonText: String = "",
    @JsonProperty("formatted_disclaimer")
    val disclaimer: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("value_propositions")
    val valuePropositions: List<ICBulletPoint> = emptyList(),
    @JsonProperty("header_formatted")
    val header: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("subheader")
    val subHeader: String = "",
    @JsonProperty("background_image")
    val background: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("icon")
    val icon: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {
  companion object {
    /**
     * An instance built only from the constructor defaults, usable wherever a non-null placeholder
     * is needed.
     */
    val EMPTY = ICExpressTrialPlacementData()
  }
}
