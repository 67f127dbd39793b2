/*
 * Holds the JSON payload of a delivery-handoff navigation action: the order delivery id, mapped
 * from a snake_case key by Jackson, plus tracking data.
 */
package com.instacart.client.api.deliveryhandoff

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Every parameter has a default, so a no-argument constructor exists.
 */
data class ICDeliveryHandoffNavigationData(
    @JsonProperty("order_delivery_id")
    val orderDeliveryId: String = "",

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICAction.Data
