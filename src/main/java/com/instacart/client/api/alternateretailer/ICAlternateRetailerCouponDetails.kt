/*
 * Holds the coupon-details content of an alternate-retailer module as Jackson-bound data: a
 * background image and three formatted texts, plus the tracking parameters and event names that
 * ICModule.Data requires. Each property defaults to an EMPTY value, so an absent JSON key gives a
 * blank section rather than null.
 */
package com.instacart.client.api.alternateretailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * The JSON key formatted_main_copy is exposed as title, and background_image as background.
 */
data class ICAlternateRetailerCouponDetails(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("background_image") val background: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("formatted_header") val header: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_main_copy") val title: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_details") val details: ICFormattedText = ICFormattedText.EMPTY
) : ICModule.Data
