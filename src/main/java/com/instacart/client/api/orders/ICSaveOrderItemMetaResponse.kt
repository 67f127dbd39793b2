/*
 * Maps the reply to saving an order item's meta, carrying the common V3 meta block and an optional
 * data wrapper around an order.
 */
package com.instacart.client.api.orders

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.meta.ICV3MetaResponse
import com.instacart.client.api.orders.v2.ICOrder

data class ICSaveOrderItemMetaResponse(
    @JsonProperty("meta")
    override val meta: ICV3Meta = ICV3Meta.EMPTY,
    @JsonProperty("data")
    val data: Data? = null
) : ICV3MetaResponse {
    /**
     * Mirrors the JSON data object, and its order is null by default.
     */
    data class Data(
        @JsonProperty("order")
        val order: ICOrder? = null
    )
}
