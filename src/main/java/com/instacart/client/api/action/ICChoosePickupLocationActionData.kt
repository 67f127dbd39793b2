package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Action data for choosing a pickup location.
 */
data class ICChoosePickupLocationActionData(
    @JsonProperty("type")
    val type: String = "",

    @JsonProperty("services")
    val services: List<String> = emptyList(),

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data
