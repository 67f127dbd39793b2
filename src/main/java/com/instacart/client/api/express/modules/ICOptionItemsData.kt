/*
 * Module payload carrying a list of option entries plus tracking data, with defaults so missing
 * keys yield empty values.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * An absent option_list gives an empty list, not null.
 */
data class ICOptionItemsData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("option_list") val optionList: List<ICOptionItem> = listOf(),
) : ICModule.Data
