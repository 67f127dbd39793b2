/*
 * Jackson-mapped ICAction.Data payload that pairs a retailer with query parameters and tracking
 * data, and needs no parsing.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.retailer.ICRetailer

/**
 * Every field falls back to an EMPTY constant or an empty map, so partial JSON still builds a
 * complete object.
 */
data class ICNavigateToRetailerInfo(
    @JsonProperty("retailer")
    val retailer: ICRetailer = ICRetailer.EMPTY,
    @JsonProperty("query_params")
    val queryParams: ICQueryParams = ICQueryParams.EMPTY,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data
