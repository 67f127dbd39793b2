/*
 * Wraps an order read by Jackson from the JSON body's "data" field.
 */
package com.instacart.client.itemdetail.api

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.orders.v2.ICOrder

data class ICOrderResponse(
    @JsonProperty("data") val data: ICOrder
)
