/*
 * Maps a module payload with an order delivery id and a variant string from JSON, alongside the
 * tracking fields that ICModule.Data requires.
 */
package com.instacart.client.api.ordersuccess

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Missing keys fall back to empty values instead of failing deserialization.
 */
data class ICGoldilocksReplacementsV4Shim(
    @JsonProperty("order_delivery_id")
    val orderDeliveryId: String = "",
    @JsonProperty("variant")
    val variant: String = "",
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data
