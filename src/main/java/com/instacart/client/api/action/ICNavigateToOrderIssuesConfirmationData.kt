/*
 * Holds the payload for an action that shows an order issues confirmation, made of a skeleton
 * container and tracking data. Missing JSON keys fall back to EMPTY instances and an empty map.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICSkeletonContainer

data class ICNavigateToOrderIssuesConfirmationData(
    @JsonProperty("container") val container: ICSkeletonContainer = ICSkeletonContainer.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICAction.Data
