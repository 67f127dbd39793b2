/*
 * Holds a module of shopped items shown under a header, plus the tracking fields that
 * ICModule.Data requires; each property has an empty default.
 */
package com.instacart.client.api.order.changes

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * All four fields sit in the primary constructor, so equals, hashCode and copy cover every one of
 * them.
 */
data class ICOrderStatusItemList(
    @JsonProperty("header_text") val headerText: String = "",
    @JsonProperty("items") val items: List<ICShoppedItem> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
