/*
 * Holds a tab's rating badge and ICOption rows, read from the JSON keys "rating" and "data", along
 * with the tracking fields that let it serve as ICModule.Data.
 */
package com.instacart.client.api.modules.items.details.tabs

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.core.ICOption
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.retailer.ICBadge

/**
 * Rating has no default, so it must be supplied, while details falls back to an empty list.
 */
data class ICItemDetailAlcoholDetailsTabData(
    @JsonProperty("rating") val rating: ICBadge,
    @JsonProperty("data") val details: List<ICOption> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data
