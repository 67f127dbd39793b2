/*
 * Carries the server-sent content for the first step of an express savings placement, which
 * Jackson reads from snake_case JSON keys. Every property has a default, so a missing key gives an
 * empty model, empty string, empty action or empty list instead of failing or leaving a null.
 */
package com.instacart.client.api.express

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Implements ICModule.Data through the two tracking overrides. Opt-in and opt-out each pair a
 * button label with its action, while dismissal and closing the nested container each have their
 * own action.
 */
data class ICExpressSavingsPlacementFirstStepData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("cashback_image") val cashbackImage: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("header_formatted") val headerFormatted: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("details_formatted") val detailsFormatted: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("opt_in_button_text") val optInButtonText: String = "",
    @JsonProperty("opt_in_action") val optInAction: ICAction = ICAction.EMPTY,
    @JsonProperty("opt_out_button_text") val optOutButtonText: String = "",
    @JsonProperty("opt_out_action") val optOutAction: ICAction = ICAction.EMPTY,
    @JsonProperty("dismiss_action") val dismissAction: ICAction = ICAction.EMPTY,
    @JsonProperty("close_nested_container_action") val closeNestedContainerAction: ICAction = ICAction.EMPTY,
    @JsonProperty("value_propositions") val valuePropositions: List<ICFormattedText> = emptyList(),
    @JsonProperty("disclaimers") val disclaimers: List<ICFormattedText> = emptyList(),
) : ICModule.Data
