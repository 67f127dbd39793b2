/*
 * Service type whose lowercase wire names are shared by Jackson, toStringValue and fromString, so
 * all three round-trip the same strings.
 */
package com.instacart.client.api.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import kotlin.jvm.JvmStatic

enum class ICServiceType {
  @JsonProperty("delivery") DELIVERY,
  @JsonProperty("pickup") PICKUP,
  ;

  fun toStringValue(): String = when (this) {
    DELIVERY -> "delivery"
    PICKUP -> "pickup"
  }

  fun toggle(): ICServiceType = when (this) {
    DELIVERY -> PICKUP
    PICKUP -> DELIVERY
  }

  companion object {
    /**
     * Returns null for null or any other string, including different casing such as "Pickup".
     */
    @JvmStatic
    fun fromString(type: String?): ICServiceType? = when (type) {
      "delivery" -> DELIVERY
      "pickup" -> PICKUP
      else -> null
    }
  }
}
