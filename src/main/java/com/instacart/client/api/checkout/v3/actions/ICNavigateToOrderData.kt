/*
 * Jackson-mapped action payload with tracking params, event names and an optional skeleton
 * container. The container stays null when the JSON has no container key, and the other fields
 * default to empty values.
 */
package com.instacart.client.api.checkout.v3.actions

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICSkeletonContainer

data class ICNavigateToOrderData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("container")
    val container: ICSkeletonContainer? = null,
) : ICAction.Data
