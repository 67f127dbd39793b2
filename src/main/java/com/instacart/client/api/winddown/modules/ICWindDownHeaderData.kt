/*
 * Holds the header module of the wind-down screen, read from JSON through Jackson. Every field has
 * a default, so keys missing from the JSON leave empty strings, a null retailer and empty tracking
 * data.
 */
package com.instacart.client.api.winddown.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.retailer.ICRetailer

data class ICWindDownHeaderData(
    @JsonProperty("header") val header: String = "",
    @JsonProperty("message") val message: String = "",
    @JsonProperty("sub_message") val subMessage: String = "",
    @JsonProperty("retailer") val retailer: ICRetailer? = null,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {
    companion object {
        /**
         * Shared all-default instance for use when no header module is available.
         */
        val EMPTY = ICWindDownHeaderData()
    }
}
