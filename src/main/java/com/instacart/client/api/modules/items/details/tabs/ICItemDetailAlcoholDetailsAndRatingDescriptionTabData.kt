/*
 * Holds one item-detail tab's payload, read from JSON keys through Jackson annotations: a rating
 * badge, ICOption rows, description text and a footer image with its subtext, plus the tracking
 * fields that ICModule.Data declares.
 */
package com.instacart.client.api.modules.items.details.tabs

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.core.ICOption
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.retailer.ICBadge

/**
 * Only details and the two tracking fields have constructor defaults, so rating, description,
 * footerImage and footerImageSubtext must always be supplied.
 */
data class ICItemDetailAlcoholDetailsAndRatingDescriptionTabData(
    @JsonProperty("rating") val rating: ICBadge,
    @JsonProperty("data") val details: List<ICOption> = emptyList(),
    @JsonProperty("description") val description: String,
    @JsonProperty("footer_image") val footerImage: ICImageModel,
    @JsonProperty("footer_image_subtext") val footerImageSubtext: String,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data
