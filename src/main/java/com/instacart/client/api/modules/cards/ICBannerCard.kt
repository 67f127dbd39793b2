/*
 * Holds the JSON data for a banner card: logo, background, message, call-to-action text, formatted
 * header and body, a tap action and tracking params. Every property defaults to an empty string or
 * the matching EMPTY constant, so ICBannerCard() is an all-empty card. It does not implement
 * ICModule.Data.
 */
package com.instacart.client.api.modules.cards

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICBackground
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

data class ICBannerCard(
    @JsonProperty("logo")
    val logo: ICImageModel = ICImageModel.EMPTY,

    @JsonProperty("action")
    val action: ICAction = ICAction.EMPTY,

    @JsonProperty("message")
    val message: ICMessage = ICMessage.EMPTY,

    @JsonProperty("background")
    val background: ICBackground = ICBackground.EMPTY,

    @JsonProperty("cta")
    val cta: String = "",

    @JsonProperty("formatted_header")
    val formattedHeader: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("formatted_body")
    val formattedBody: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("tracking_params")
    val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
) {
    companion object {
        @JvmField
        val EMPTY = ICBannerCard()
    }
}
