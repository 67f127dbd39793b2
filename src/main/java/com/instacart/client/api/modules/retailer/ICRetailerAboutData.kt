/*
 * Holds a retailer "about" module's JSON fields under their Jackson property names, plus the
 * tracking params and event names that ICModule.Data requires.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Every parameter defaults to an empty string, ICTrackingParams.EMPTY or an empty map, so the
 * class can be built with no arguments.
 */
data class ICRetailerAboutData(
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("description")
    val description: String = "",
    @JsonProperty("icon")
    val icon: String = "",
    @JsonProperty("services")
    val services: String = "",
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
