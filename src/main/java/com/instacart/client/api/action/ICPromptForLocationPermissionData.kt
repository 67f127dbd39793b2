/*
 * Carries the payload of an action that asks for location permission, wrapping a nested action.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * The nested action defaults to ICAction.EMPTY when the JSON omits it.
 */
data class ICPromptForLocationPermissionData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String,String> = emptyMap(),
    @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
): ICAction.Data
