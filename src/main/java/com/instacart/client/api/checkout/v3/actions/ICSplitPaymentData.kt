/*
 * Holds the data for a checkout split-payment action, read from JSON via Jackson: a payment
 * instrument ID, split and maximum amounts, header texts, an optional button label, and the
 * tracking fields that ICAction.Data requires.
 */
package com.instacart.client.api.checkout.v3.actions

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText
import java.math.BigDecimal

/**
 * Every property has a default value (empty string, zero, EMPTY text or params, empty map), so an
 * instance can be built with no arguments; only confirmButtonLabel is nullable.
 */
data class ICSplitPaymentData(
    @JsonProperty("payment_instrument_id") val paymentId: String = "",
    @JsonProperty("split_amount") val amount: BigDecimal = BigDecimal.ZERO,
    @JsonProperty("max_amount") val maxAmount: BigDecimal = BigDecimal.ZERO,
    @JsonProperty("header_formatted") val headerFormatted: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("subheader_formatted") val subHeaderFormatted: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("confirm_button_label") val confirmButtonLabel: String? = null,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
) : ICAction.Data
