/*
 * Defines a spacer module with the tracking fields that ICModule.Data requires plus a height. Keys
 * missing from the JSON fall back to empty tracking values and a height of 0.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICCartSpacerModule(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("height") val height: Int = 0
) : ICModule.Data
