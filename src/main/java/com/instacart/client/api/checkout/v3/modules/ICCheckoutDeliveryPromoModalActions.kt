/*
 * Pairs a primary and a secondary labelled action with tracking names and params as one
 * ICModule.Data, and any absent key falls back to an EMPTY value or an empty map.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICCheckoutDeliveryPromoModalActions(
    @JsonProperty("primary_action") val primaryAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("secondary_action") val secondaryAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
) : ICModule.Data {
    companion object {
        /**
         * Built with every default, so as a data class it equals any instance parsed from JSON
         * that lacks all four keys.
         */
        val EMPTY = ICCheckoutDeliveryPromoModalActions()
    }
}
