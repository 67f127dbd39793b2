/*
 * Carries a module heading's text and optional image, bound to snake_case JSON keys and exposed as
 * ICModule.Data.
 */
package com.instacart.client.api.pickup.locationpermissions

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * Every parameter has a default, so text falls back to empty strings, tracking to empty values and
 * the image to null.
 */
data class ICPickupLocationPermissionHeading(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("header") val header: String = "",
    @JsonProperty("subheader") val subheader: String = "",
    @JsonProperty("body_image") val bodyImage: ICImageModel? = null
) : ICModule.Data
