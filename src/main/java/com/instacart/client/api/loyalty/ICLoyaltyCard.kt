/*
 * Maps one loyalty card from JSON, using empty strings or false when keys are missing.
 */
package com.instacart.client.api.loyalty

import com.fasterxml.jackson.annotation.JsonProperty

data class ICLoyaltyCard(
    @JsonProperty("id")
    val id: String = "",

    @JsonProperty("card_number")
    val cardNumber: String = "",

    @JsonProperty("warehouse_id")
    val warehouseId: String = "",

    @JsonProperty("card_valid?")
    val isCardValid: Boolean = false
)
