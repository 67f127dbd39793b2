/*
 * Jackson-mapped delivery options keyed by warehouse id string, defaulting to an empty map.
 */
package com.instacart.client.api.delivery

import com.fasterxml.jackson.annotation.JsonProperty

data class ICGroupedDeliveryFees(
    @JsonProperty("options_by_warehouse") val optionsByWarehouse: Map<String, ICWarehouseOptions> = emptyMap()
) {
    companion object {
        /**
         * Exposes EMPTY to Java as a static field instead of a getter.
         */
        @JvmField
        val EMPTY = ICGroupedDeliveryFees()
    }
}
