/*
 * Carries the payload of an action that opens a pickup location chooser, mapped by Jackson from
 * snake_case JSON keys.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Every field has a default, so an empty JSON object gives an empty pickupLocationsPath.
 */
data class ICOpenPickupLocationChooserData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("pickup_locations_path") val pickupLocationsPath: String = "",
) : ICAction.Data
