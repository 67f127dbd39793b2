/*
 * Holds the payload for navigating to order rating: a string map of rating data, an order
 * satisfaction flow flag and tracking data, with a legacy order ID derived from the map.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICNavigateToRatingActionData(

    /**
     * A map of rating data, including the order_legacy_id.
     */
    @JsonProperty("rating")
    val rating: Map<String, String> = emptyMap(),

    @JsonProperty("order_satisfaction_flow")
    val orderSatisfactionFlow: Boolean = false,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    ) : ICAction.Data {
    /**
     * Read from the rating map on every access, so it always reflects the current map and gives an
     * empty string when "order_legacy_id" is absent.
     */
    @get:JsonIgnore
    val legacyOrderId: String
        get() = rating["order_legacy_id"] ?: ""

}
