package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * models payloads for focusing on inputs
 */
data class ICInputFocusActionData(
        @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
        @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
): ICAction.Data
