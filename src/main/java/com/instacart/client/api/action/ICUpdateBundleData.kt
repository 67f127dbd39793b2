/*
 * Holds action data read from the JSON keys title and params, together with the tracking fields
 * that ICAction.Data declares.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Every property has a default, so this class can be built with no arguments.
 */
data class ICUpdateBundleData(
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("params")
    val params: Map<String, String> = emptyMap(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data
