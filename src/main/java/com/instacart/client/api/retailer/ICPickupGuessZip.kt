/*
 * Wraps one zip code read from the zip_code JSON key, empty by default.
 */
package com.instacart.client.api.retailer

import com.fasterxml.jackson.annotation.JsonProperty

data class ICPickupGuessZip(
    @JsonProperty("zip_code") val zipCode: String = ""
) {
    companion object {
        /**
         * Exposes EMPTY to Java as a static field rather than through a getter.
         */
        @JvmField
        val EMPTY = ICPickupGuessZip()
    }
}
