package com.instacart.client.api.checkout.v3.placements

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Jackson payload for an express checkout placement. Every field has a default, so a response
 * missing "tracking_event_names" gives an empty map for that parameter. The opt-in and opted-in
 * text maps come back empty, not null, when absent.
 */
data class ICExpressPlacement(
    @JsonProperty("type") override val type: String = "",
    @JsonProperty("header") val header: String = "",
    @JsonProperty("description") val description: String = "",
    @JsonProperty("formatted_disclaimers") val formattedDisclaimers: List<ICFormattedText> = listOf(),
    @JsonProperty("success_text") val successText: String = "",
    @JsonProperty("opt_in_text") val optInText: Map<String, ICFormattedText> = mapOf(),
    @JsonProperty("opted_in_text") val optedInText: Map<String, ICFormattedText> = mapOf(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
) : ICCheckoutExpressPlacement, ICTrackable
