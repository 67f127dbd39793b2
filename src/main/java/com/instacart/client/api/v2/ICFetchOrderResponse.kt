/*
 * Jackson maps the data and meta fields into this response; the constructor defaults supply an
 * empty ICOrder and ILMeta.
 */
package com.instacart.client.api.v2

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.library.network.model.ILMeta

data class ICFetchOrderResponse(
    @JsonProperty("data") val data: ICOrder = ICOrder(),
    @JsonProperty("meta") val meta: ILMeta = ILMeta()
)
