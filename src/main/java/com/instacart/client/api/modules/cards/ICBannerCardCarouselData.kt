/*
 * Holds a banner card carousel module's cards and the tracking parameters and event names that
 * ICModule.Data requires, all defaulting to empty.
 */
package com.instacart.client.api.modules.cards

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICBannerCardCarouselData(
    @JsonProperty("cards")
    val cards: List<ICBannerCard> = emptyList(),

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {
    companion object {
        /**
         * Built with every default, so it holds no cards.
         */
        val EMPTY = ICBannerCardCarouselData()
    }
}
