/*
 * Jackson payload for a green express toggle placement; every field has a default, so an absent
 * key gives an empty type, null texts, empty event names or ICTrackingParams.EMPTY.
 */
package com.instacart.client.api.checkout.v3.placements

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Unlike ICExpressPlacementCta's header, text and subtext default to null rather than an empty
 * ICFormattedText, so readers must handle their absence.
 */
data class ICGreenExpressTogglePlacement(
    @JsonProperty("type") override val type: String = "",
    @JsonProperty("text_formatted") val text: ICFormattedText? = null,
    @JsonProperty("subtext_formatted") val subtext: ICFormattedText? = null,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY
) : ICCheckoutExpressPlacement
