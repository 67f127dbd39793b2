/*
 * Holds the data for an action that steps a flow back, read by Jackson from annotated JSON keys;
 * absent keys give empty tracking data and empty label and action texts.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICStepTransitionToPreviousActionData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("label_text")
    val labelText: String = "",

    @JsonProperty("action_text")
    val actionText: String = ""
) : ICAction.Data
