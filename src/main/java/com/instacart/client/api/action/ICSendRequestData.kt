/*
 * Carries the payload of a request-sending action, read from JSON through the snake_case names on
 * each property; each property has a default.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.interaction.ICInteraction

/**
 * Implements both ICAction.Data and ICInteraction.Data, so one payload fills either role;
 * successAction is read from the "action" key and defaults to ICAction.EMPTY.
 */
data class ICSendRequestData(
    @JsonProperty("path") val path: String = "",
    @JsonProperty("params") val params: Map<String, Any> = mapOf(),
    @JsonProperty("debounce") val debounce: Long = 0L,
    @JsonProperty("method") val method: String = "",
    @JsonProperty("action") val successAction: ICAction = ICAction.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf()
) : ICAction.Data, ICInteraction.Data
