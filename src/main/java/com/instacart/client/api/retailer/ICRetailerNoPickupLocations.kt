/*
 * Holds the icon, header and subheader strings read from JSON by Jackson, each empty when absent;
 * EMPTY is a Java-visible static all-default instance.
 */
package com.instacart.client.api.retailer

import com.fasterxml.jackson.annotation.JsonProperty

data class ICRetailerNoPickupLocations(
    @JsonProperty("icon")
    val icon: String = "",

    @JsonProperty("header")
    val header: String = "",

    @JsonProperty("subheader")
    val subheader: String = ""
) {
    companion object {
        @JvmField
        val EMPTY = ICRetailerNoPickupLocations()
    }
}
