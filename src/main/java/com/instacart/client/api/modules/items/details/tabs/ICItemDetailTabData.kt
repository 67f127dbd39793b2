/*
 * Jackson-mapped item-detail module payload: a list of tabs plus the tracking fields ICModule.Data
 * requires, each defaulting to empty when its JSON key is missing.
 */
package com.instacart.client.api.modules.items.details.tabs

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICItemDetailTabData(
    @JsonProperty("tabs")
    val tabs: List<ICTab> = emptyList(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
