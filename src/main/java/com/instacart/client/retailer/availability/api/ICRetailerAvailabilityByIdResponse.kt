package com.instacart.client.retailer.availability.api

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keyed by string; a missing "retailer_availability" key yields an empty map.
 */
data class ICRetailerAvailabilityByIdResponse(
    @JsonProperty("retailer_availability")
    val retailerAvailability: Map<String, ICRetailerAvailability> = emptyMap()
)
