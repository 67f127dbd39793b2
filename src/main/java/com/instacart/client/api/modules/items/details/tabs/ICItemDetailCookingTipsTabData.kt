/*
 * Holds a tab's list of ICCookingTip entries, read from the JSON key "data", together with the
 * tracking fields that ICModule.Data declares.
 */
package com.instacart.client.api.modules.items.details.tabs

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Every parameter has a default, so an instance with an empty tip list and empty tracking values
 * can be built.
 */
data class ICItemDetailCookingTipsTabData(
    @JsonProperty("data") val cookingTips: List<ICCookingTip> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data
