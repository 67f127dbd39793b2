/*
 * Authentication response that carries the V3 meta and an access token.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.meta.ICV3MetaResponse

/**
 * Jackson builds this type through ICAuthResponseDeserializer, which takes the token from inside
 * meta rather than from the top level.
 */
@JsonDeserialize(using = ICAuthResponseDeserializer::class)
data class ICAuthResponse(
  @JsonProperty("meta")
  override val meta: ICV3Meta = ICV3Meta.EMPTY,
  val accessToken: String = ""
) : ICV3MetaResponse
