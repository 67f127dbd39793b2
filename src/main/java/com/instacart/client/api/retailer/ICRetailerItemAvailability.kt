/*
 * Holds the label, color, accessible color and icon strings read from JSON by Jackson, each empty
 * when absent; EMPTY is the all-default instance.
 */
package com.instacart.client.api.retailer

import com.fasterxml.jackson.annotation.JsonProperty

data class ICRetailerItemAvailability(
    @JsonProperty("label")
    val label: String = "",

    @JsonProperty("color")
    val color: String = "",

    @JsonProperty("accessible_color")
    val accessibleColor: String = "",

    @JsonProperty("icon")
    val icon: String = ""
) {
    companion object {
        val EMPTY = ICRetailerItemAvailability()
    }
}
