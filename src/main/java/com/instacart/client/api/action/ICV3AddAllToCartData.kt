/*
 * Holds action data made of an order UUID and the tracking fields that ICAction.Data declares,
 * each mapped from a snake_case JSON key.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * orderUuid is non-null and is empty unless set.
 */
data class ICV3AddAllToCartData(
   @JsonProperty("order_uuid")
   val orderUuid: String = "",
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data
