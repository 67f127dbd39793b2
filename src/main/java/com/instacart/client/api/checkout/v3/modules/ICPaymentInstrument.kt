/*
 * Jackson-bound checkout payment instrument with helper checks on its type and id; @JsonIgnore
 * keeps each is* helper from being serialized as a boolean property.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import java.math.BigDecimal

data class ICPaymentInstrument constructor(
    @JsonProperty("payment_instrument_id") val id: String = "",
    @JsonProperty("payment_instrument_type") val type: String = "",
    @JsonProperty("amount") val amount: BigDecimal? = null,
    @JsonProperty("label") val label: String = "",
    @JsonProperty("email") val email: String = "",
) {

    /**
     * The type checks ignore case, so "PayPal" and "paypal" both match, and an empty type matches
     * none of them.
     */
    @JsonIgnore
    fun isCreditCard() = type.equals("credit_card", ignoreCase = true)

    @JsonIgnore
    fun isPayPal() = type.equals("paypal", ignoreCase = true)

    @JsonIgnore
    fun isEbt() = type.equals("ebt", ignoreCase = true)

    @JsonIgnore
    fun isGooglePay(): Boolean {
        // This compares the instrument id rather than the type, and the match is case-sensitive.
        return id == ICV3PaymentMethod.GOOGLE_PAY.data.id
    }
}
