/*
 * Carries a module heading's text, a loading flag and an optional image, bound to snake_case JSON
 * keys and exposed as ICModule.Data.
 */
package com.instacart.client.api.pickup.status

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * The JSON key loading maps to isLoading, which defaults to false; text defaults to empty strings
 * and the image to null.
 */
data class ICPickupStatusImageHeading(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("header") val header: String = "",
    @JsonProperty("subheader") val subheader: String = "",
    @JsonProperty("loading") val isLoading: Boolean = false,
    @JsonProperty("image") val image: ICImageModel? = null
) : ICModule.Data
