/*
 * Wraps the one payment method a create call returns, which Jackson reads from the
 * "payment_method" field.
 */
package com.instacart.client.api.payment

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod

data class ICCreatePaymentMethodResponse(
    @JsonProperty("payment_method")
    val paymentMethod: ICV3PaymentMethod
)
