/*
 * Holds the JSON-mapped data for an order-success screen about replacement approvals. It carries
 * the order's UUID and legacy id, a done button, retailer-grouped items and the tracking fields
 * that ICModule.Data requires.
 */
package com.instacart.client.api.modules.replacement

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICOrderSuccessReplacementApproval(
    @JsonProperty("done_btn")
    val doneButton: ICLabelledAction = ICLabelledAction.EMPTY,

    @JsonProperty("order_uuid")
    val orderUuid: String = "",

    @JsonProperty("order_legacy_id")
    val orderLegacyId: String = "",

    @JsonProperty("retailer_items_groups")
    val retailerItemsGroups: List<ICRetailerItemsGroup> = listOf(),

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf()
) : ICModule.Data {
    /**
     * EMPTY is built only from defaults: blank order ids, no retailer groups and empty tracking
     * data.
     */
    companion object {
        val EMPTY = ICOrderSuccessReplacementApproval()
    }
}
