package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * An async action with a path and a delay in seconds.
 */
data class ICAsyncActionData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("action_path")
    val path: String = "",

    @JsonProperty("delay_seconds")
    val delaySeconds: Int = 0
): ICAction.Data
