/*
 * Holds the JSON payload of a navigate-to-checkout action, with the two tracking fields that
 * ICAction.Data requires.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICSkeletonContainer

/**
 * Every argument has a default, so container is null when it is not given.
 */
data class ICNavigateToCheckoutModel(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("container") val container: ICSkeletonContainer? = null
) : ICAction.Data
