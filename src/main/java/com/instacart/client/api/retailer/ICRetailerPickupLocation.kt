/*
 * Models one pickup location that Jackson reads from JSON, with every property defaulting to an
 * empty string or an EMPTY instance so an absent field still yields a non-null value.
 */
package com.instacart.client.api.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.address.ICV3Address

/**
 * The JSON key "name" fills businessName, and the distance is kept as a String, not a number.
 */
data class ICRetailerPickupLocation(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("name") val businessName: String = "",
    @JsonProperty("location_code") val locationCode: String = "",
    @JsonProperty("short_address") val shortAddress: String = "",
    @JsonProperty("distance_from_location") val distanceFromLocation: String = "",
    @JsonProperty("select_warehouse_location") val selectWarehouseLocation: ICAction = ICAction.EMPTY,
    @JsonProperty("address") val address: ICV3Address = ICV3Address.EMPTY,
    @JsonProperty("warehouse") val warehouse: ICRetailer = ICRetailer.EMPTY,
    @JsonProperty("badge") val badge: ICBadge = ICBadge.EMPTY
) {

    companion object {
        /**
         * A single all-defaults instance that can serve as a non-null placeholder.
         */
        val EMPTY = ICRetailerPickupLocation()
    }
}
