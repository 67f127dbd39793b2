/*
 * Holds a tab's ICOption rows, read from the JSON key "data" into details, alongside the tracking
 * fields that ICModule.Data declares.
 */
package com.instacart.client.api.modules.items.details.tabs

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.core.ICOption
import com.instacart.client.api.modules.ICModule

/**
 * Unlike the two alcohol tabs, this one has no rating, so every parameter has a default and no
 * argument is required.
 */
data class ICItemDetailMerchandisingDetailsTabData(
    @JsonProperty("data") val details: List<ICOption> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data
