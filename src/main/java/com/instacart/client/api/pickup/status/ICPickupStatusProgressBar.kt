/*
 * Holds the state of a pickup status progress bar, bound from JSON: a set of icons, the index of
 * the active one, whether it animates, and a label, along with the tracking fields that
 * ICModule.Data requires.
 */
package com.instacart.client.api.pickup.status

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICIconModel
import com.instacart.client.api.modules.ICModule

data class ICPickupStatusProgressBar(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("icon_set") val icons: List<ICIconModel> = emptyList(),
    @JsonProperty("active_index") val activeIndex: Int = 0,
    @JsonProperty("animating") val isAnimating: Boolean = false,
    @JsonProperty("label") val label: String = "",
) : ICModule.Data
