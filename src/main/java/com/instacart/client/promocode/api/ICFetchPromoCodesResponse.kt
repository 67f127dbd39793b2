/*
 * Jackson builds this class from the promotion codes response body, keeping the list of codes and
 * the optional meta block that ICV3MetaResponse requires.
 */
package com.instacart.client.promocode.api

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.meta.ICV3MetaResponse

class ICFetchPromoCodesResponse @JsonCreator constructor(
  @JsonProperty("promotion_codes")
  val promotionalCodes: List<ICPromoCode> = emptyList(),

  @JsonProperty("meta")
  override val meta: ICV3Meta? = null
) : ICV3MetaResponse
