/*
 * Parses a flat error response with a string error and an optional numeric status.
 */
package com.instacart.client.api.error

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class ICSimpleErrorBody(
  @JsonProperty("error") val error: String? = null,
  @JsonProperty("status") val status: Int? = null
): ICErrorMessage {
  @JsonIgnore
  override val message = error
}
