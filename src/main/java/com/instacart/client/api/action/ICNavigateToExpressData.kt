/*
 * Holds the payload for an action that opens express, with an optional path and tracking data that
 * default to empty.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICNavigateToExpressData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("path") val path: String? = null
) : ICAction.Data {
    /**
     * This is true only when every property equals its default under data-class equality, so a
     * payload that sets only path is not empty.
     */
    val isEmpty: Boolean
        get() = this == EMPTY

    companion object {
        val EMPTY = ICNavigateToExpressData()
    }
}
