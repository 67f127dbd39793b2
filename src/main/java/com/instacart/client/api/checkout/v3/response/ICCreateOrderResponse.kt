/*
 * Holds a create-order reply mapped from JSON: optional meta, which fulfils ICV3MetaResponse, and
 * an optional action read from the async_action key.
 */
package com.instacart.client.api.checkout.v3.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.meta.ICV3MetaResponse

data class ICCreateOrderResponse(
    @JsonProperty("meta") override val meta: ICV3Meta? = null,
    @JsonProperty("async_action") val action: ICAction? = null
) : ICV3MetaResponse
