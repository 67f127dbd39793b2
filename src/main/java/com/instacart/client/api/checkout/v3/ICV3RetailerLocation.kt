/*
 * Jackson-mapped retailer location for checkout, where every field defaults to an empty string or
 * an empty address, so absent JSON keys still build an object.
 */
package com.instacart.client.api.checkout.v3

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.address.ICV3Address

data class ICV3RetailerLocation(
    @JsonProperty("id")
    val id: String = "",
    @JsonProperty("name")
    val name: String = "",
    @JsonProperty("location_code")
    val locationCode: String = "",
    @JsonProperty("short_address")
    val shortAddress: String = "",
    @JsonProperty("distance_from_location")
    val distanceFromLocation: String = "",
    @JsonProperty("address")
    val address: ICV3Address = ICV3Address.EMPTY,
) {
    companion object {
        /**
         * Shared instance built from all the defaults.
         */
        val EMPTY = ICV3RetailerLocation()
    }
}
