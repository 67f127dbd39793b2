/*
 * Holds an action payload that maps string keys to raw JSON nodes, with a follow-up resolve action
 * and two sets of tracking params, each bound to a snake_case JSON key. Every property has a
 * default, so an instance built with no arguments has empty maps and ICAction.EMPTY as its resolve
 * action.
 */
package com.instacart.client.api.dynamicdata

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Stores dynamic data into client store
 */
data class ICDynamicDataClientStoreSetActionData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("dynamic_data") val dynamicData: Map<String, JsonNode> = mapOf(),
    @JsonProperty("resolve_action") val resolveAction: ICAction = ICAction.EMPTY,
    @JsonProperty("container_tracking_params") val containerTrackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
) : ICAction.Data {
    companion object {
        /**
         * As a compile-time constant, this value is inlined wherever it is used.
         */
        const val EVENT_NAME_SUCCESS = "success"
    }
}
