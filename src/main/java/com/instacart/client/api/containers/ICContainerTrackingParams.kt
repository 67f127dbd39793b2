/*
 * Wraps container tracking params and exposes their product flow.
 */
package com.instacart.client.api.containers

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonUnwrapped
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Delegating mode reads the whole JSON value as ICTrackingParams, and the unwrapped getter
 * flattens it when serializing.
 */
data class ICContainerTrackingParams @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(
    @get:JsonUnwrapped
    val trackingParams: ICTrackingParams
) {
    /**
     * Read once at construction; empty when product_flow is absent.
     */
    val productFlow: String = trackingParams.getString("product_flow") ?: ""
    companion object {
        val EMPTY = ICContainerTrackingParams(trackingParams = ICTrackingParams.EMPTY)
    }
}
