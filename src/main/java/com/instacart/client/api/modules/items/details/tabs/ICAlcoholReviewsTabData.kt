/*
 * Describes a reviews tab payload decoded from JSON, which also implements ICModule.Data through
 * its two tracking fields.
 */
package com.instacart.client.api.modules.items.details.tabs

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * The JSON key data maps to reviews; every property has a default, so missing keys yield empty
 * lists, a null header or an empty brand colour.
 */
data class ICAlcoholReviewsTabData(
    @JsonProperty("data")
    val reviews: List<ICAlcoholReview> = emptyList(),

    @JsonProperty("header")
    val header: String? = null,

    @JsonProperty("header_image")
    val headerImage: ICImageModel = ICImageModel.EMPTY,

    @JsonProperty("brand_color")
    val brandColor: String = "",

    @JsonProperty("extra_data")
    val extraData: List<ICAlcoholReview> = emptyList(),

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data
