/*
 * Carries a retailer banner module read from JSON by Jackson, with the tracking fields that
 * ICModule.Data requires.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and absent keys
 * fall back to empty strings, EMPTY objects or an empty map.
 */
data class ICRetailerBannerData(
    @JsonProperty("name") val name: String = "",
    @JsonProperty("categories") val categories: String = "",
    @JsonProperty("image") val image: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
