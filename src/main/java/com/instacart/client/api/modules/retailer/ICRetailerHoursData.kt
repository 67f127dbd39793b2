/*
 * Groups a titled list of ICRetailerDeliveryHours entries into a retailer hours module, carrying
 * the tracking fields that ICModule.Data requires.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * A missing hours key gives an empty list, so callers can iterate it without a null check.
 */
data class ICRetailerHoursData(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("hours") val hours: List<ICRetailerDeliveryHours> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
