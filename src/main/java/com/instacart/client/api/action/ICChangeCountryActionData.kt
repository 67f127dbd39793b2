package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.country.ICCountry

/**
 * Action data for switching to another country.
 */
data class ICChangeCountryActionData(
    @JsonProperty("country")
    val country: ICCountry = ICCountry(),

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
): ICAction.Data
