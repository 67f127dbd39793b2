/*
 * Pairs a decoded key with an optional asKey; EMPTY is the instance built from both defaults.
 */
package com.instacart.client.api.dynamicdata

import com.fasterxml.jackson.annotation.JsonProperty

data class ICDynamicallyRequires(
  @JsonProperty("key") val key: String = "",
  @JsonProperty("as_key") val asKey: String? = null
) {
  companion object {
    val EMPTY = ICDynamicallyRequires()
  }
}
