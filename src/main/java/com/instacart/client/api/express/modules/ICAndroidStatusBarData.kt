/*
 * Maps a module payload from JSON with Jackson, pairing the tracking fields required by
 * ICModule.Data with an optional color string.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Every property has a default, so missing keys still build an instance and leave color null.
 */
data class ICAndroidStatusBarData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("color")
    val color: String? = null
) : ICModule.Data
