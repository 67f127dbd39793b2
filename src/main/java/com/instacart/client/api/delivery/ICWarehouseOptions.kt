/*
 * Models a warehouse's delivery option groups, pickup locations and tracking params read from
 * JSON, where each field falls back to an empty default when its key is absent.
 */
package com.instacart.client.api.delivery

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Holds the available pickup locations and delivery option groups of a warehouse.
 */
data class ICWarehouseOptions(
    @JsonProperty("delivery_options")
    val deliveryOptionGroups: List<ICDeliveryOptionGroup> = listOf(),

    @JsonProperty("pickup_locations")
    val pickupLocations: List<ICPickupLocation> = listOf(),

    @JsonProperty("tracking_params")
    val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY
) {
    @JsonIgnore
    fun getPickupLocation(id: String?): ICPickupLocation? {
        // Returns the first location with an equal id, or null if none match; a null id matches
        // only a null location id.
        return pickupLocations.find { it.id == id }
    }

    companion object {
        val EMPTY = ICWarehouseOptions()
    }
}
