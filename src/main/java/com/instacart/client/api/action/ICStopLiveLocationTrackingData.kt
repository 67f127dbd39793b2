/*
 * Holds the data for an action that stops live location tracking, read from annotated JSON keys;
 * id has no default, while tracking data and params default to empty.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICStopLiveLocationTrackingData(
    @JsonProperty("id")
    val id: String,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("params")
    val parameters: Map<String, String> = emptyMap()

) : ICAction.Data
