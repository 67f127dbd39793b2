/*
 * Carries an item-sort module's list of sort options, read by Jackson, plus its query parameters;
 * the tracking fields override members of ICModule.Data.
 */
package com.instacart.client.api.modules.filters

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Every field has an empty default, so absent JSON keys give the EMPTY params or empty
 * collections.
 */
data class ICItemSortModuleData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("query_params")
    val queryParams: ICQueryParams = ICQueryParams.EMPTY,
    @JsonProperty("sort_orders")
    val sortOrders: List<ICSortOption> = emptyList()
) : ICModule.Data
