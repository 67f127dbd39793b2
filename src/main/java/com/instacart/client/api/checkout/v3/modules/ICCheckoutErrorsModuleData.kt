/*
 * Holds the JSON-bound data for a checkout errors module: a title, a list of error message strings
 * and the tracking data required by ICModule.Data.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * The errors property binds to the JSON key "error_messages".
 */
data class ICCheckoutErrorsModuleData(
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("error_messages")
    val errors: List<String> = emptyList(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data
