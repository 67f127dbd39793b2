/*
 * Payload for the Branch activity action: an event name and tracking parameters, both with empty
 * defaults.
 */
package com.instacart.client.api.action.analytics

import com.fasterxml.jackson.annotation.JsonProperty

data class ICTrackBranchEventData(
    @JsonProperty("tracking_params")
    val trackingParams: Map<String, Any> = emptyMap(),

    @JsonProperty("event_name")
    val eventName: String = ""
) : ICAnalyticsAction.Data
