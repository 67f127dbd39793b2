/*
 * Holds the content of a checkout modal as a Jackson-mapped value: a title, a formatted body,
 * confirm and dismiss actions, and the tracking parameters and event names that satisfy
 * ICModule.Data.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Every parameter has a default (an empty string, an EMPTY constant or an empty map), so a
 * no-argument instance is valid, and each property is tied to the snake_case JSON key in its
 * annotation.
 */
data class ICVirtualConvenienceModalData(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("confirm") val confirmAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("dismiss") val dismissAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("formatted_body") val formattedBody: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
