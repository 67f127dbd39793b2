/*
 * Models the JSON payload of a module about the account's last order. Jackson maps each property
 * through the snake_case key in its JsonProperty annotation. Each property declares a default:
 * null, an empty list or string, or the EMPTY tracking params.
 */
package com.instacart.client.api.express.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.retailer.ICRetailer

/**
 * Both lastOrder and addToCartAction are nullable, so code that reads them must handle either one
 * being absent.
 */
data class ICExpressAccountLastOrder(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("last_order")
    val lastOrder: LastOrder?  = null,
    @JsonProperty("add_to_cart_action")
    val addToCartAction: AddToCartAction? = null
) : ICModule.Data {

    /**
     * itemImages is filled from the JSON "items" array, and each entry keeps only its primary
     * image URL.
     */
    data class LastOrder(
        @JsonProperty("retailer")
        val retailer: ICRetailer? = null,
        @JsonProperty("items")
        val itemImages: List<ItemImage> = emptyList()
    ) {
        data class ItemImage(
            @JsonProperty("primary_image_url")
            val url: String = "",
        )
    }

    /**
     * Each field is a plain string that defaults to empty, including the order UUID that the
     * action refers to.
     */
    data class AddToCartAction(
        @JsonProperty("order_uuid")
        val orderUuid: String = "",
        @JsonProperty("source_type")
        val sourceType: String = "",
        @JsonProperty("label")
        val label: String = "",
        @JsonProperty("in_progress_label")
        val inProgressLabel: String = "",
        @JsonProperty("event_name")
        val eventName: String = "",
    )
}
