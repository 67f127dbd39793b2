/*
 * Holds the active cart as Jackson reads it from JSON. Every property has a default, so missing
 * fields fall back to empty, false, null or zero values.
 */
package com.instacart.client.api.user

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.core.time.Milliseconds

data class ICActiveCart(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("description") val description: String = "",
    @JsonProperty("shared") val shared: Boolean = false,
    @JsonProperty("shopping_context") val shoppingContext: String? = null,
    @JsonProperty("updated_at_ms") val updatedAt: Milliseconds = Milliseconds(0)
) {
  companion object {
    /**
     * Shared all-default instance, with an empty id and an update time of zero milliseconds.
     */
    val EMPTY = ICActiveCart()

    const val ORDER_DELIVERY = "order_delivery"
  }
}
