/*
 * Holds a badge's label, color and accessible color, each read from its snake_case JSON key and
 * blank by default.
 */
package com.instacart.client.api.retailer

import com.fasterxml.jackson.annotation.JsonProperty

data class ICBadge(
    @JsonProperty("label")
    val label: String = "",
    @JsonProperty("color")
    val color: String = "",
    @JsonProperty("accessible_color")
    val accessibleColor: String = ""
) {
    companion object {
        val EMPTY = ICBadge()
    }
}
