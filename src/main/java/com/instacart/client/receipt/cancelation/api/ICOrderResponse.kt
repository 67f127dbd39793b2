/*
 * Wraps a single ICOrder under the JSON field "data" for Jackson.
 */
package com.instacart.client.receipt.cancelation.api

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.orders.v2.ICOrder

data class ICOrderResponse(
    @JsonProperty("data")
    val data: ICOrder,
)
