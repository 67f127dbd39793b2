/*
 * Holds a price transparency label and its color as JSON strings, both empty by default.
 */
package com.instacart.client.api.retailer

import com.fasterxml.jackson.annotation.JsonProperty

data class ICPriceTransparencyV3(
    @JsonProperty("color") val color: String = "",
    @JsonProperty("label") val label: String = ""
) {
    companion object {
        val EMPTY = ICPriceTransparencyV3()
    }
}
