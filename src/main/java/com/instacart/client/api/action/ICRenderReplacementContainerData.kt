/*
 * Jackson-mapped action payload carrying a replacement skeleton container plus its tracking params
 * and event names, each falling back to its default when the key is absent.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICSkeletonContainer

data class ICRenderReplacementContainerData(
    @JsonProperty("container") val container: ICSkeletonContainer = ICSkeletonContainer.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
) : ICAction.Data
