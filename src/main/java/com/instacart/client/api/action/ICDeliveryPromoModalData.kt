/*
 * Action data for a modal that wraps a container, with tracking fields; EMPTY is a shared
 * all-defaults instance used for emptiness checks.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICContainer

data class ICDeliveryPromoModalData(
    @JsonProperty("container") val container: ICContainer = ICContainer.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY
) : ICAction.Data {
    /**
     * Data-class equality compares each property, so this is true only when container, event names
     * and tracking params all equal their defaults.
     */
    val isEmpty: Boolean
        get() = this == EMPTY

    val isNotEmpty: Boolean
        get() = !isEmpty

    companion object {
        val EMPTY = ICDeliveryPromoModalData()
    }
}
