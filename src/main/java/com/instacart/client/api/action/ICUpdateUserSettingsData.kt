/*
 * Carries action data mapped from JSON: untyped params, a delay in seconds, and the tracking
 * fields that ICAction.Data declares.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Values in params are typed Any, so readers must cast them. secondsDelay is zero unless set.
 */
data class ICUpdateUserSettingsData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("params")
    val params: Map<String, Any> = emptyMap(),
    @JsonProperty("seconds_delay")
    val secondsDelay: Int = 0
) : ICAction.Data
