/*
 * Jackson-mapped postal code record with coordinates, a retailer count and attribute tags; every
 * field has a default, so JSON keys that are absent fall back to those values.
 */
package com.instacart.client.api.postal

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class ICPostalCode(
    @JsonProperty("code") val code: String = "",
    @JsonProperty("lat") val lat: Float = 0f,
    @JsonProperty("lon") val lon: Float = 0f,
    @JsonProperty("is_partial") val isPartial: Boolean = false,
    @JsonProperty("retailer_count") val retailerCount: Int = 1,
    @JsonProperty("attributes") val attributes: Set<String> = emptySet()
) {
    /**
     * Computed once at construction from attributes and kept out of serialization.
     */
    @JsonIgnore val isAvailable = attributes.contains("available")

    companion object {
        @JvmField
        val EMPTY = ICPostalCode()
    }
}
