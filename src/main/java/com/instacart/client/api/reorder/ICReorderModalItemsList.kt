/*
 * Carries the reorder modal's item list payload, a formatted header plus the ICV3Item entries,
 * read from JSON through Jackson property names.
 */
package com.instacart.client.api.reorder

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * As in the other reorder modal modules, every property has a default, and items falls back to an
 * empty list.
 */
data class ICReorderModalItemsList
constructor(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("formatted_header")
    val header: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("items")
    val items: List<ICV3Item> = emptyList()
) : ICModule.Data
