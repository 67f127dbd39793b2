/*
 * Holds a module payload offering retailer actions to choose from, plus header texts and two
 * actions, read by Jackson from snake_case keys; each field has an empty default, so a missing key
 * leaves no null.
 */
package com.instacart.client.api.winddown.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.search.ICRetailerAction

data class ICWindDownRetailerSelectionData(
    @JsonProperty("header") val header: String = "",
    @JsonProperty("sub_header") val subHeader: String = "",
    @JsonProperty("secondary_action") val primaryAction: ICRetailerAction = ICRetailerAction.EMPTY,
    @JsonProperty("primary_action") val secondaryAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("retailer_actions") val retailerActions: List<ICRetailerAction> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
) : ICModule.Data
