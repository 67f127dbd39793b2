package com.instacart.client.api.checkout.v3.placements

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.cart.action.ICLabeledAction
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Call-to-action variant of an express placement. Missing fields fall back to empty defaults.
 * detailsCopy is typed CharSequence, not String, but its default is still a plain empty string.
 */
data class ICExpressPlacementCta(
    @JsonProperty("type") override val type: String = "",
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("header_formatted") val headerFormatted: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("button_action") val buttonAction: ICLabeledAction = ICLabeledAction.EMPTY,
    @JsonProperty("details_copy") val detailsCopy: CharSequence = "",
    @JsonProperty("icon") val icon: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
) : ICCheckoutExpressPlacement
