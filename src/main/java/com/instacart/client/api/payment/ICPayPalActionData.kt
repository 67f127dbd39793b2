/*
 * Carries what the server sends for a PayPal action: a title, promotion and disabled texts, a
 * Braintree client token and tracking data.
 */
package com.instacart.client.api.payment

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * This type serves as an ICAction.Data by overriding its two tracking members.
 */
data class ICPayPalActionData(
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("promotion_message")
    val promotionMessage: String = "",
    @JsonProperty("disabled")
    val disabled: Boolean = false,
    @JsonProperty("disabled_message")
    val disabledMessage: String = "",
    @JsonProperty("braintree_client_token")
    val braintreeClientToken: String = "",
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data
