/*
 * Holds service option pricing read from JSON keys: each option has fees with display colors and a
 * free flag, and there is an optional scheduled tier fee. Every property has a default, so leaving
 * out arguments gives empty strings, false, an empty list or null.
 */
package com.instacart.client.api.checkout.v3.response

import com.fasterxml.jackson.annotation.JsonProperty

data class ICGetServiceOptionsPricingResponse(
    @JsonProperty("response") val options: List<Option> = emptyList(),
    @JsonProperty("scheduled_tier_response") val scheduledTierResponse: ScheduledTierResponse? = null,
) {
    data class ScheduledTierResponse(
        @JsonProperty("tier_fee") val tierFee: String = "",
        @JsonProperty("tier_fee_color") val tierFeeColor: String = ""
    )

    data class Option(
        @JsonProperty("id") val id: String = "",
        @JsonProperty("option_fee") val optionFee: String = "",
        @JsonProperty("option_fee_color") val optionFeeColor: String = "",
        @JsonProperty("tier_fee") val tierFee: String = "",
        @JsonProperty("tier_fee_color") val tierFeeColor: String = "",
        @JsonProperty("is_free") val isFree: Boolean = false,
    ) {
        companion object {
            /**
             * By data class equality, this equals any Option built with no arguments.
             */
            val EMPTY = Option()
        }
    }
}
