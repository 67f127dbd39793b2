/*
 * Holds a single path plus the tracking fields that ICAction.Data requires, each bound to its
 * snake_case JSON key and defaulting to an empty value.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICNavigateToContainerAndChangeRetailersData(
    @JsonProperty("path") val path: String = "",
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data
