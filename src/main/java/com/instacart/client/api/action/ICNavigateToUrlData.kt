/*
 * Carries an action payload for opening a URL, with each JSON key bound to a property by its
 * JsonProperty annotation.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * All parameters have defaults, so building it with no arguments is valid.
 */
data class ICNavigateToUrlData(
    @JsonProperty("url") val url: String = "",
    @JsonProperty("requires_auth") val requiresAuth: Boolean = false,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
): ICAction.Data
