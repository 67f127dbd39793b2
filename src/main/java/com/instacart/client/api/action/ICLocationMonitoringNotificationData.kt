/*
 * Holds the persistent-notification content that ICLiveLocationTrackingData can carry, mapped by
 * Jackson from snake_case JSON keys.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Every property defaults to an empty value, so callers may omit any of them when constructing.
 */
data class ICLocationMonitoringNotificationData(
    @JsonProperty("title") val title: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("body") val body: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("main_action") val mainAction: ICAction = ICAction.EMPTY,
    @JsonProperty("label_actions") val labelActions: List<ICLabelledAction> = emptyList()
)
