/*
 * Carries the skeleton container for a loyalty card tray, plus the tracking fields every
 * ICAction.Data supplies, each bound by Jackson to its snake_case JSON key.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICSkeletonContainer

/**
 * A key missing from the JSON keeps its EMPTY or empty default rather than null.
 */
data class ICShowLoyaltyCardTray(
    @JsonProperty("container") val container: ICSkeletonContainer = ICSkeletonContainer.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICAction.Data
