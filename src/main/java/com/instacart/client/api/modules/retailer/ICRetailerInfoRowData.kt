/*
 * Holds one retailer info row mapped from JSON by Jackson: icons, a tap action, main formatted
 * text, grouped subtext and the tracking fields required by ICModule.Data, with every constructor
 * parameter given an empty default.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICRetailerInfoRowData(
    @JsonProperty("icon") val icon: String = "",
    @JsonProperty("accessory_icon") val accessoryIcon: String = "",
    @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
    @JsonProperty("formatted_text") val formattedText: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_subtext_groups") val formattedSubtextGroups: List<List<ICFormattedText>> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
