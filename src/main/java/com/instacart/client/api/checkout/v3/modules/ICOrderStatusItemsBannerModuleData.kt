/*
 * Jackson-bound data for a module that shows an order's items: a title, delivery description
 * lines, an optional order reference and the item list, with the tracking fields that
 * ICModule.Data requires.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModule

data class ICOrderStatusItemsBannerModuleData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("title") val title: String = "",
    @JsonProperty("delivery_descriptions") val deliveryDescriptions: List<String> = listOf(),

    @JsonProperty("order") val order: Order? = null,
    @JsonProperty("items") val items: List<ICV3Item> = listOf(),
) : ICModule.Data {
    /**
     * The enclosing order field is null when the JSON has no order key; within Order, a missing id
     * becomes an empty string and a missing legacy_id becomes zero.
     */
    data class Order(
        @JsonProperty("id") val id: String = "",
        @JsonProperty("legacy_id") val legacyId: Int = 0
    )
}
