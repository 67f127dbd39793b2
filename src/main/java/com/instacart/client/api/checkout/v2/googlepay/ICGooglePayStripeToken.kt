/*
 * Google Pay Stripe token read from JSON, holding an id and nested card details.
 */
package com.instacart.client.api.checkout.v2.googlepay

import com.fasterxml.jackson.annotation.JsonProperty

data class ICGooglePayStripeToken(
        @JsonProperty("id")
        val id: String = "",
        @JsonProperty("card")
        val card: ICGooglePayStripeTokenCard = ICGooglePayStripeTokenCard.EMPTY
)
