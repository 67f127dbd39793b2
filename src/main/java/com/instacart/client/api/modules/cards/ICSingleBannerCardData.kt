/*
 * Holds one banner card plus tracking data as a module payload, read by Jackson from snake_case
 * JSON keys, with empty defaults for any missing key.
 */
package com.instacart.client.api.modules.cards

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICSingleBannerCardData(
    @JsonProperty("card")
    val card: ICBannerCard = ICBannerCard.EMPTY,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data {
    companion object {
        /**
         * Shared instance built entirely from the constructor defaults.
         */
        val EMPTY = ICSingleBannerCardData()
    }
}
