/*
 * Carries the payload of an action that opens a store chooser: a skeleton container for its
 * content and whether it can be dismissed.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICSkeletonContainer

/**
 * Unlike the other payloads here this is a plain class, not a data class, so it has no generated
 * equals or copy; dismissible defaults to true.
 */
class ICOpenStoreChooserData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("container") val container: ICSkeletonContainer = ICSkeletonContainer.EMPTY,
    @JsonProperty("dismissible") val dismissible: Boolean = true,
) : ICAction.Data
