/*
 * Carries an icon identifier and optional formatted text, mapped from JSON keys, plus the tracking
 * fields that ICModule.Data requires.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Every property has a default, so it can be built with no arguments: an empty icon string, null
 * text and empty tracking data.
 */
data class ICIconInfoData(
    @JsonProperty("icon")
    val icon: String = "",

    @JsonProperty("text_formatted")
    val text: ICFormattedText? = null,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf()
) : ICModule.Data
