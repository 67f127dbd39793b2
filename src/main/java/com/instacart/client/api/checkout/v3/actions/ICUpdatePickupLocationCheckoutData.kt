/*
 * Models the JSON payload of an action that switches the pickup location during checkout,
 * alongside the tracking data required by ICAction.Data.
 */
package com.instacart.client.api.checkout.v3.actions

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.ICV3RetailerLocation

/**
 * locationId and location are separate keys, and nothing here ties them together.
 */
data class ICUpdatePickupLocationCheckoutData(
    @JsonProperty("location_id") val locationId: String = "",
    @JsonProperty("location") val location: ICV3RetailerLocation = ICV3RetailerLocation.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICAction.Data
