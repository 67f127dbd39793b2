/*
 * Carries the data for an action that opens a skeleton container. Jackson reads it from the JSON
 * keys named in the annotations, and it also holds the tracking values that ICAction.Data
 * requires.
 */
package com.instacart.client.api.action.triggered.data

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICSkeletonContainer

data class ICNavigateToSkeletonContainerData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("container") val container: ICSkeletonContainer = ICSkeletonContainer.EMPTY,
    @JsonProperty("order_item_path") val orderItemPath: String = ""
) : ICAction.Data {
    companion object {
        /**
         * This is a shared instance with every property at its default, so missing JSON keys and
         * this instance give the same empty values.
         */
        @JvmField
        val EMPTY = ICNavigateToSkeletonContainerData()
    }
}
