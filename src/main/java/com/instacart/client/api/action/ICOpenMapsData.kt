/*
 * Holds the payload of an action that opens a map for an address, mapped by Jackson from
 * snake_case JSON keys.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Address and googleMapsUrl have no defaults and must be supplied; the tracking fields fall back
 * to empty values.
 */
data class ICOpenMapsData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String,String> = emptyMap(),
    @JsonProperty("address") val address: String,
    @JsonProperty("google_maps_url") val googleMapsUrl: String,
): ICAction.Data
