/*
 * Holds the JSON fields of an action that starts a pinpad: path, params and method strings, plus
 * tracking data that fulfils ICAction.Data through the overridden properties.
 */
package com.instacart.client.api.checkout.v3

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Every property has an empty default, so building it without arguments gives a blank path and
 * method and no params.
 */
data class ICInitiatePinpadAction(
    @JsonProperty("path")
    val path: String = "",
    @JsonProperty("params")
    val params: Map<String, Any> = emptyMap(),
    @JsonProperty("method")
    val method: String = "",
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data
