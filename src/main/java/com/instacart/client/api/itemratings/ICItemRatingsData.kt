/*
 * Holds the product id and tracking data that an item ratings module reads from JSON.
 */
package com.instacart.client.api.itemratings

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Each field has a default, so missing JSON keys give an empty id and empty tracking.
 */
data class ICItemRatingsData(
    @JsonProperty("product_id") val productId: String = "",
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
