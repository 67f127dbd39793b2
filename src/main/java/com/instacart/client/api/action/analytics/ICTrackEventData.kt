/*
 * Payload for the generic track_event action. Unlike the other payloads, its tracking params may
 * hold null values, and it also carries a product flow.
 */
package com.instacart.client.api.action.analytics

import com.fasterxml.jackson.annotation.JsonProperty

data class ICTrackEventData(
    @JsonProperty("tracking_params")
    val trackingParams: Map<String, Any?> = emptyMap(),

    @JsonProperty("product_flow")
    val productFlow: String = "",

    @JsonProperty("event_name")
    val eventName: String = ""
) : ICAnalyticsAction.Data
