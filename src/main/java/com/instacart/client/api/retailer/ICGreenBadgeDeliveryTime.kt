/*
 * Holds one delivery-time entry's text and icon, both blank by default, as listed in
 * ICGreenBadgeInnerText.
 */
package com.instacart.client.api.retailer

import com.fasterxml.jackson.annotation.JsonProperty

data class ICGreenBadgeDeliveryTime(
    @JsonProperty("text")
    val text: String = "",
    @JsonProperty("icon")
    val icon: String = ""
) {
    companion object {
        @JvmField
        val EMPTY = ICGreenBadgeDeliveryTime()
    }
}
