/*
 * Holds a checkout footer's primary labelled action and its tracking data, mapped from JSON by
 * Jackson and exposed as ICModule.Data; EMPTY and isEmpty let callers skip a footer that carries
 * nothing.
 */
package com.instacart.client.api.checkout.v3.heavydelivery

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICHeavyDeliveryFooter(
    @JsonProperty("primary_action") val primaryAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY
) : ICModule.Data {
    companion object {
        val EMPTY = ICHeavyDeliveryFooter()
    }

    /**
     * Data-class equality compares all three properties, so any non-default action or tracking
     * value makes this false.
     */
    val isEmpty get() = this == EMPTY
    val isNotEmpty get() = !isEmpty
}
