/*
 * Wraps the loyalty card list; a missing key yields an empty list.
 */
package com.instacart.client.api.loyalty

import com.fasterxml.jackson.annotation.JsonProperty

data class ICLoyaltyCardResponse(
    @JsonProperty("loyalty_cards")
    val loyaltyCards: List<ICV3LoyaltyCard> = emptyList()
)
