/*
 * Holds the data for a deal banner: a background color and formatted text, read by Jackson through
 * constructor parameters. Tracking data is exposed as ICModule.Data.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * backgroundColor and text have no defaults. The tracking fields default to ICTrackingParams.EMPTY
 * and an empty map.
 */
data class ICAuthenticateValuesDealBannerData(
    @param:JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @param:JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @param:JsonProperty("background_color")
    val backgroundColor: String,

    @param:JsonProperty("text")
    val text: ICFormattedText
) : ICModule.Data
