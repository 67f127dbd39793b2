/*
 * Carries a retailer disclaimer text module from JSON, along with the tracking parameters and
 * event-name map that ICModule.Data requires.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * An absent disclaimer key leaves an empty string rather than null.
 */
data class ICRetailerDisclaimerData(
    @JsonProperty("disclaimer") val disclaimer: String = "",
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
