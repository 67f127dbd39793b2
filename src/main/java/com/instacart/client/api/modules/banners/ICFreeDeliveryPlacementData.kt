/*
 * Holds a free-delivery placement module's data: formatted copy plus an optional countdown and
 * banner properties that reuse ICOverHeader's nested types, with the tracking fields ICModule.Data
 * requires.
 */
package com.instacart.client.api.modules.banners

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.user.ICOverHeader

/**
 * Every property has a default, so an instance can be built with no arguments; it then has empty
 * tracking, empty copy and no countdown.
 */
data class ICFreeDeliveryPlacementData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("formatted_copy")
    val formattedCopy: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("countdown")
    val countdown: ICOverHeader.Countdown? = null,

    @JsonProperty("banner_properties")
    val bannerProperties: ICOverHeader.BannerProperties? = null
) : ICModule.Data
