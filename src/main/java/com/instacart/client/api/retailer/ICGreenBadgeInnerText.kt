/*
 * Holds the tooltip header and its delivery-time entries; the list defaults to empty, so EMPTY
 * carries no entries.
 */
package com.instacart.client.api.retailer

import com.fasterxml.jackson.annotation.JsonProperty

data class ICGreenBadgeInnerText(
    @JsonProperty("header")
    val header: String = "",
    @JsonProperty("delivery_times")
    val deliveryTimes: List<ICGreenBadgeDeliveryTime> = emptyList()
) {
    companion object {
        @JvmField
        val EMPTY = ICGreenBadgeInnerText()
    }
}
