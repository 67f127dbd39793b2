/*
 * Request body with a currency code and BigDecimal total, sent as snake_case JSON fields.
 */
package com.instacart.client.api.checkout.v2

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class ICGooglePayRequest(
        @JsonProperty("currency_code") val currencyCode: String = "",
        @JsonProperty("total_amount") val totalAmount: BigDecimal = BigDecimal.ZERO
)
