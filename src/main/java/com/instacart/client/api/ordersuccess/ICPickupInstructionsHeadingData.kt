/*
 * Maps a pickup instructions heading module from JSON, with header texts, a map center, a location
 * description and an optional pickup location.
 */
package com.instacart.client.api.ordersuccess

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Missing keys yield empty text, a geographicCenter of [0.0, 0.0] and a null pickupLocation; the
 * list's length is never checked, so JSON may supply any number of values.
 */
data class ICPickupInstructionsHeadingData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("header")
    val header: String = "",
    @JsonProperty("subheader")
    val subheader: String = "",
    @JsonProperty("geographic_center")
    val geographicCenter: List<Double> = listOf(0.0, 0.0),
    @JsonProperty("location_description")
    val locationDescription: String = "",
    @JsonProperty("pickup_location")
    val pickupLocation: ICV3PickupLocation? = null
) : ICModule.Data
