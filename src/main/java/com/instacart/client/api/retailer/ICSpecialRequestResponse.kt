/*
 * Special-request response that carries only optional meta, which stays null when the JSON omits
 * it.
 */
package com.instacart.client.api.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.meta.ICV3MetaResponse

data class ICSpecialRequestResponse(
  @JsonProperty("meta") override val meta: ICV3Meta? = null,
) : ICV3MetaResponse
