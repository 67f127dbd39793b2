package com.instacart.client.api.order.changes

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Order status module that offers a chat about the delivery it names.
 */
data class ICOrderStatusChat(
    @JsonProperty("delivery_id")
    val deliveryId: String = "",
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf(),
) : ICModule.Data
