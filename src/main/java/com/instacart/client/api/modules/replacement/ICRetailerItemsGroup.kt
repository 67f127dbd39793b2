/*
 * Holds one retailer's item-replacement pairs for a single order, bound to JSON keys through
 * JsonProperty. The tracking_params and tracking_event_names fields satisfy ICTrackable. Every
 * constructor parameter has a default.
 */
package com.instacart.client.api.modules.replacement

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.retailer.ICRetailer

data class ICRetailerItemsGroup(
    @JsonProperty("retailer")
    val retailer: ICRetailer = ICRetailer.EMPTY,

    @JsonProperty("item_replacement_pairs")
    val itemReplacementPairs: List<ICItemReplacementPair> = emptyList(),

    @JsonProperty("order_uuid")
    val orderUuid: String = "",

    @JsonProperty("order_legacy_id")
    val orderLegacyId: String = "",

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()

) : ICTrackable {
    companion object {
        /**
         * Default instance: ICRetailer.EMPTY, no pairs, blank order ids and empty tracking data.
         * copy() derives variants from it without changing it.
         */
        val EMPTY = ICRetailerItemsGroup()
    }
}
