/*
 * Holds the data for an action that jumps a flow to a named step, read by Jackson from annotated
 * JSON keys; an absent step_name leaves stepName empty, like the other fields.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICStepTransitionToStepActionData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("label_text")
    val labelText: String = "",

    @JsonProperty("action_text")
    val actionText: String = "",

    @JsonProperty("step_name")
    val stepName: String = ""
) : ICAction.Data
