/*
 * Holds a module's data read from JSON by Jackson: an optional pagination object and item list,
 * plus the tracking params and event names that ICModule.Data requires.
 */
package com.instacart.client.api.ordersuccess

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.ICPagination
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModule

/**
 * Keys missing from the JSON leave pagination and items null, so callers must handle null.
 */
data class ICDidYouForget(
    @JsonProperty("pagination") val pagination: ICPagination? = null,
    @JsonProperty("items") val items: List<ICV3Item>? = null,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
