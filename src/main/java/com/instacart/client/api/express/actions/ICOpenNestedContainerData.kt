/*
 * Action payload that names a skeleton container to open nested, along with the analytics fields
 * ICAction.Data requires. Missing JSON keys fall back to ICSkeletonContainer.EMPTY and empty
 * tracking values.
 */
package com.instacart.client.api.express.actions

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICSkeletonContainer

data class ICOpenNestedContainerData(
    @JsonProperty("container") val container: ICSkeletonContainer = ICSkeletonContainer.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
): ICAction.Data
