/*
 * Action data holding only the tracking fields, each annotated to bind to a snake_case JSON key
 * and defaulting to empty.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICDefaultActionData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data
