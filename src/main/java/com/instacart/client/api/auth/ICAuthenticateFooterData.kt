/*
 * Jackson-bound data for the authentication footer module, holding formatted footer text, a left
 * and right button, and a further button list. It also carries the tracking params and event names
 * that ICModule.Data requires.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.primitive.ICButton

/**
 * Every property has a non-null default, so callers never need null checks here, and the left and
 * right buttons stay separate from the buttons list.
 */
data class ICAuthenticateFooterData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("footer") val footer: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("left_button") val leftButton: ICButton = ICButton.EMPTY,
    @JsonProperty("right_button") val rightButton: ICButton = ICButton.EMPTY,
    @JsonProperty("buttons") val buttons: List<ICButton> = emptyList()
) : ICModule.Data
