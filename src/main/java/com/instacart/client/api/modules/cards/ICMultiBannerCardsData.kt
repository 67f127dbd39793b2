/*
 * Maps a multi-banner module's JSON into a list of ICBannerCard entries plus one message and one
 * background, and meets ICModule.Data through tracking params and event names. Missing keys fall
 * back to an empty list, an empty map or EMPTY constants.
 */
package com.instacart.client.api.modules.cards

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICBackground
import com.instacart.client.api.modules.ICModule

data class ICMultiBannerCardsData(
    @JsonProperty("cards") val cards: List<ICBannerCard> = emptyList(),
    @JsonProperty("message") val message: ICMessage = ICMessage.EMPTY,
    @JsonProperty("background") val background: ICBackground = ICBackground.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf()
) : ICModule.Data
