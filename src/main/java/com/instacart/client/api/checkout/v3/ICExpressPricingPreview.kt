/*
 * Carries an express pricing preview: the price text, its color and optional formatted extra price
 * information, each bound to a JSON key.
 */
package com.instacart.client.api.checkout.v3

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.modules.text.ICFormattedText

data class ICExpressPricingPreview(
    @JsonProperty("price_text") val priceText: String = "",
    @JsonProperty("price_color") val priceColor: String = "",
    @JsonProperty("additional_price_information_formatted") val additionalPriceInfo: ICFormattedText?,
)
