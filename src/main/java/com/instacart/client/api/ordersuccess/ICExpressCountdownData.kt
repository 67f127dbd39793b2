/*
 * Maps a JSON module payload onto an immutable Kotlin data class that implements ICModule.Data,
 * with each property bound to a snake_case key through @JsonProperty. It holds two parallel sets
 * of content, a normal heading, subheading and proposition list plus an "expired" counterpart of
 * each, alongside a seconds count, button texts and two actions. The class only carries data and
 * has no logic.
 */
package com.instacart.client.api.ordersuccess

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Every parameter has a default, so a payload missing any key still builds: formatted texts fall
 * back to ICFormattedText.EMPTY, actions to ICAction.EMPTY, strings to "", lists to empty,
 * backgroundImage to null and secondsRemaining to 0. trackingParams and trackingEventNames
 * override members of ICModule.Data.
 */
data class ICExpressCountdownData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("background_image")
    val backgroundImage: ICImageModel? = null,
    @JsonProperty("formatted_heading")
    val heading: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_subheading")
    val subheading: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_expired_heading")
    val expiredHeading: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_expired_subheading")
    val expiredSubheading: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("seconds_remaining")
    val secondsRemaining: Int = 0,
    @JsonProperty("formatted_disclaimer")
    val disclaimer: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_skip_text")
    val skipText: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("value_propositions")
    val valuePropositions: List<Proposition> = emptyList(),
    @JsonProperty("expired_value_propositions")
    val expiredValuePropositions: List<Proposition> = emptyList(),
    @JsonProperty("express_opt_in_button_text")
    val expressOptInButtonText: String = "",
    @JsonProperty("express_opt_in_button_success_text")
    val expressOptInButtonSuccessText: String = "",
    @JsonProperty("start_trial_button_text")
    val startTrialButtonText: String = "",
    @JsonProperty("start_trial_success_notification_text")
    val startTrialSuccessNotificationText: String = "",
    @JsonProperty("start_trial_action")
    val startTrialAction: ICAction = ICAction.EMPTY,
    @JsonProperty("skip_trial_action")
    val skipTrialAction: ICAction = ICAction.EMPTY,
) : ICModule.Data {

  // Nested row type shared by valuePropositions and expiredValuePropositions, pairing a plain
  // bullet string with formatted text; both default to empty when their keys are absent.
  data class Proposition(
      @JsonProperty("bullet")
      val bullet: String = "",
      @JsonProperty("formatted_text")
      val text: ICFormattedText = ICFormattedText.EMPTY,
  )
}
