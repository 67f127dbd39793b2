/*
 * Card details read from a Google Pay Stripe token's JSON, with each field defaulting to an empty
 * string.
 */
package com.instacart.client.api.checkout.v2.googlepay

import com.fasterxml.jackson.annotation.JsonProperty

data class ICGooglePayStripeTokenCard(
        @JsonProperty("brand")
        val brand: String = "",
        @JsonProperty("last4")
        val last4: String = "",
        @JsonProperty("dynamic_last4")
        val dynamicLast4: String = "",
        @JsonProperty("card_display")
        val cardDisplay: String = "",
        @JsonProperty("card_type")
        val cardType: String = ""
) {

    companion object {
        /**
         * Shared all-empty instance, used as the default card of ICGooglePayStripeToken.
         */
        val EMPTY = ICGooglePayStripeTokenCard()
    }
}
