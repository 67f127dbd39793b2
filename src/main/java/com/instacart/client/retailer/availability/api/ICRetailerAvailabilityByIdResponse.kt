package com.instacart.client.retailer.availability.api

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keyed by string; a missing "retailer_availability" key yields an empty map.
 */
data class ICRetailerAvailabilityByIdResponse(
    @JsonProperty("retailer_availability")
    val retailerAvailability: Map<String, ICRetailerAvailability> = emptyMap()
) {
    /**
     * The availability of the given retailer; a retailer missing from the response gets the empty
     * default.
     */
    fun toRetailerAvailability(retailerId: String): ICRetailerAvailability =
        retailerAvailability[retailerId] ?: ICRetailerAvailability()
}
