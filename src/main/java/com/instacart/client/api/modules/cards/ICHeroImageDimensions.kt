/*
 * Maps the height and width of a hero banner image from JSON; a missing key leaves that value at
 * 0.
 */
package com.instacart.client.api.modules.cards

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ICHeroImageDimensions(
  @JsonProperty("height") val height: Int = 0,
  @JsonProperty("width") val width: Int = 0
) : Serializable {
  companion object {
    @JvmField
    val EMPTY = ICHeroImageDimensions()
  }
}
