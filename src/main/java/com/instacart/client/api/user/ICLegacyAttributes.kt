/*
 * Holds active zone and warehouse ids bound to JSON keys, both defaulting to empty strings.
 */
package com.instacart.client.api.user

import com.fasterxml.jackson.annotation.JsonProperty

data class ICLegacyAttributes(
    @JsonProperty("active_zone_id")
    val activeZoneId: String = "",

    @JsonProperty("active_warehouse_id")
    val activeWarehouseId: String = ""
) {

    companion object {
        /**
         * Visible to Java as a static field; built from those defaults.
         */
        @JvmField
        val EMPTY = ICLegacyAttributes()
    }
}
