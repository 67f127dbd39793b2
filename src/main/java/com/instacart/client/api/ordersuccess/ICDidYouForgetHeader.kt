/*
 * Holds a module header read from JSON by Jackson: title, subtitle and image, plus the tracking
 * data that ICModule.Data requires.
 */
package com.instacart.client.api.ordersuccess

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * Every property has a non-null default, such as empty strings or ICImageModel.EMPTY, so missing
 * keys never yield null here.
 */
data class ICDidYouForgetHeader(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("subtitle") val subtitle: String = "",
    @JsonProperty("image") val image: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
