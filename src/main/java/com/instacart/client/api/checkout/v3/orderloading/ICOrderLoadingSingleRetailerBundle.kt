/*
 * Describes an order-loading screen for one retailer, with a header, an arrival time and item
 * icons read from JSON.
 */
package com.instacart.client.api.checkout.v3.orderloading

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICImageModel

data class ICOrderLoadingSingleRetailerBundle(
    @JsonProperty("header") val header: String = "",
    @JsonProperty("arrival_time") val arrivalTime: String = "",
    @JsonProperty("item_icons") val itemIcons: List<ICImageModel> = emptyList(),
) {
    companion object {
        /**
         * Static for Java callers; equals any no-argument instance.
         */
        @JvmField
        val EMPTY = ICOrderLoadingSingleRetailerBundle()
    }
}
