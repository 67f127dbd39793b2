/*
 * Payload for a Facebook event. trackingParams has no default, unlike eventName, so that map must
 * be supplied.
 */
package com.instacart.client.api.action.analytics

import com.fasterxml.jackson.annotation.JsonProperty

data class ICTrackFacebookEventData(
    @JsonProperty("tracking_params")
    val trackingParams: Map<String, Any>,

    @JsonProperty("event_name")
    val eventName: String = ""
) : ICAnalyticsAction.Data
