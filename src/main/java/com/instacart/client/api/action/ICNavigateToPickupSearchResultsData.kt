/*
 * Holds the payload for navigating to pickup search results: a warehouse location ID, which
 * defaults to an empty string, along with tracking data.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICNavigateToPickupSearchResultsData(
    @JsonProperty("warehouse_location_id")
    val warehouseLocationId: String = "",

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

) : ICAction.Data
