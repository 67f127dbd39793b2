/*
 * Holds one retailer's items read by Jackson from the JSON keys shown, with every field falling
 * back to an empty default when its key is absent.
 */
package com.instacart.client.api.checkout.v3

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.retailer.ICRetailer

/**
 * The editable_item_ids key is read into idsOfEditableInstructionsItems, so the Kotlin field name
 * differs from the JSON key.
 */
data class ICRetailerItems(
    @JsonProperty("tracking_params") val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("retailer") val retailer: ICRetailer = ICRetailer.EMPTY,
    @JsonProperty("items") val items: List<ICV3Item> = emptyList(),
    @JsonProperty("editable_item_ids") val idsOfEditableInstructionsItems: List<String> = emptyList()
)
