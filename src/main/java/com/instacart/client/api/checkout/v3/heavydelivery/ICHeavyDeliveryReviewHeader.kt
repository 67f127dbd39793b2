/*
 * Carries a heavy-delivery review header's title and description strings, its fee as formatted
 * text, and the tracking names and params that ICModule.Data needs, mapped from snake_case JSON
 * keys by Jackson. Every property has an empty default, so the no-argument constructor builds a
 * fully empty header.
 */
package com.instacart.client.api.checkout.v3.heavydelivery

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICHeavyDeliveryReviewHeader(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("description") val description: String = "",
    @JsonProperty("heavy_delivery_fee") val heavyDeliveryFee: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY
): ICModule.Data
