/*
 * Payload of an action that opens an express placement modal at the given path, with the tracking
 * fields for ICAction.Data; every field has a default, so EMPTY is the no-argument instance.
 */
package com.instacart.client.api.cart.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

data class ICExpressPlacementModalActionData(
    @JsonProperty("path")
    val path: String = "",
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data {

    companion object {
        val EMPTY = ICExpressPlacementModalActionData()
    }
}
