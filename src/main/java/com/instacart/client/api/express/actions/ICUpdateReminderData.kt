/*
 * Holds tracking data and string request params for a reminder update action, all defaulting to
 * empty; unlike membership data it has no way to add subscription params.
 */
package com.instacart.client.api.express.actions

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

data class ICUpdateReminderData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("request_params")
    val requestParams: Map<String, String> = emptyMap(),
) : ICAction.Data
