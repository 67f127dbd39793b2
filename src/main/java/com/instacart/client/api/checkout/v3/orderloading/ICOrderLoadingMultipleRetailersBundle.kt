/*
 * Describes an order-loading screen for several stores, holding one Store entry per retailer read
 * from the JSON key stores.
 */
package com.instacart.client.api.checkout.v3.orderloading

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICImageModel

data class ICOrderLoadingMultipleRetailersBundle(
    @JsonProperty("stores") val stores: List<Store> = emptyList()
) {
    data class Store(
        @JsonProperty("icon") val icon: ICImageModel = ICImageModel.EMPTY,
        @JsonProperty("header") val header: String = "",
        @JsonProperty("arrival_time") val arrivalTime: String = "",
    ) {
        companion object {
            @JvmField
            val EMPTY = Store()
        }
    }

    companion object {
        @JvmField
        val EMPTY = ICOrderLoadingMultipleRetailersBundle()
    }
}
