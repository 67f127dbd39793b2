/*
 * Holds the data for a wine-rating description module as a Jackson-mapped value that satisfies
 * ICModule.Data through its tracking fields.
 */
package com.instacart.client.api.modules.items.details

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * Title, description, footer image and subtext have no defaults and must be supplied, while the
 * tracking fields default to empty.
 */
data class ICItemDetailsWineRatingDescriptionData(
    @JsonProperty("title") val title: String,
    @JsonProperty("description") val description: String,
    @JsonProperty("footer_image") val footerImage: ICImageModel,
    @JsonProperty("footer_image_subtext") val footerImageSubtext: String,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
