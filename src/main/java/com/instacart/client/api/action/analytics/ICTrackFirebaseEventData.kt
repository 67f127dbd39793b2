/*
 * Carries one Firebase analytics event: its name and its parameter map, bound to the JSON keys
 * event_name and tracking_params.
 */
package com.instacart.client.api.action.analytics

import com.fasterxml.jackson.annotation.JsonProperty

data class ICTrackFirebaseEventData(

    @JsonProperty("tracking_params")
    val trackingParams: Map<String, Any> = mapOf(),

    @JsonProperty("event_name")
    val eventName: String = ""
) : ICAnalyticsAction.Data
