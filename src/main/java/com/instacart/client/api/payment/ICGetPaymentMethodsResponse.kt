/*
 * Holds a fetched list of payment methods and their categories, which Jackson reads from JSON.
 */
package com.instacart.client.api.payment

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.checkout.v3.ICV3PaymentCategory
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod

data class ICGetPaymentMethodsResponse(
    @JsonProperty("payment_methods")
    val paymentMethods: List<ICV3PaymentMethod> = emptyList(),
    @JsonProperty("payment_method_categories")
    val categories: List<ICV3PaymentCategory> = emptyList()
)
