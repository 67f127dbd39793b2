/*
 * Jackson-mapped module data for a banner with text and an image, plus the tracking parameters and
 * event-name map that ICModule.Data requires.
 */
package com.instacart.client.api.order.changes

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * The defaults (empty text, ICImageModel.EMPTY and empty tracking) let an instance be built with
 * no arguments.
 */
data class ICOrderChangesStatusBanner(
    @JsonProperty("banner_text")
    val bannerText: String = "",
    @JsonProperty("banner_image")
    val bannerImage: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf(),
) : ICModule.Data
