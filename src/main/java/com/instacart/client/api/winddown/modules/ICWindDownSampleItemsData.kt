/*
 * Holds a module payload showing sample items from one recommended retailer, with header texts and
 * a single retailer action, read by Jackson from snake_case keys.
 */
package com.instacart.client.api.winddown.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.search.ICRetailerAction
import com.instacart.client.api.retailer.ICRetailer

data class ICWindDownSampleItemsData(
    @JsonProperty("header") val header: String = "",
    @JsonProperty("sub_header") val subHeader: String = "",
    @JsonProperty("primary_action") val primaryAction: ICRetailerAction = ICRetailerAction.EMPTY,
    @JsonProperty("recommended_retailer") val recommendedRetailer: ICRetailer = ICRetailer.EMPTY,
    @JsonProperty("items") val items: List<ICV3Item> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
) : ICModule.Data
