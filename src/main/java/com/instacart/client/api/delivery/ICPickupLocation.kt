/*
 * Holds one pickup location whose properties bind to snake_case JSON keys, with each constructor
 * parameter defaulted so a location can be built from partial data.
 */
package com.instacart.client.api.delivery

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Coordinates default to NaN rather than zero, so an unset position is not mistaken for the point
 * 0,0.
 */
data class ICPickupLocation(
    @JsonProperty("address")
    val address: String = "",
    @JsonProperty("alcohol")
    val isAlcohol: Boolean = false,
    @JsonProperty("city")
    val city: String = "",
    @JsonProperty("delivery_options")
    val deliveryOptionGroups: List<ICDeliveryOptionGroup> = emptyList(),
    @JsonProperty("id")
    val id: String = "",
    @JsonProperty("latitude")
    val latitude: Float = Float.NaN,
    @JsonProperty("longitude")
    val longitude: Float = Float.NaN,
    @JsonProperty("street")
    val street: String = "",
    @JsonProperty("phone")
    val phone: String = "",
    @JsonProperty("zip_code")
    val zipCode: String = "") : Serializable {
  companion object {
    /**
     * All fields hold their defaults here, so a data-class equals check against EMPTY spots a
     * location carrying no data.
     */
    val EMPTY: ICPickupLocation = ICPickupLocation()
  }
}
