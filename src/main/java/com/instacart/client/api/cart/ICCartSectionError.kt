package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Defaults let a missing error object or missing fields read as "no minimum error" with an empty
 * message.
 */
data class ICCartSectionError(
    // if the error is below the order minimum
    @JsonProperty("below_order_minimum")
    val isBelowOrderMinimum: Boolean = false,
    // message of the error
    @JsonProperty("message")
    val message: String = "",
) {
    companion object {
        val EMPTY: ICCartSectionError = ICCartSectionError()
    }
}
