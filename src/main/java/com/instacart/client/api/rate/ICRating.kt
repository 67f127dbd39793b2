/*
 * Jackson-mapped rating that carries only an id, which is empty when JSON omits it.
 */
package com.instacart.client.api.rate

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ICRating(
      @JsonProperty("id")
      val id: String = "") : Serializable, Cloneable {
  public override fun clone() = copy()
}
