/*
 * Jackson-mapped module data for a title and subtitle, carrying the tracking parameters and
 * event-name map that ICModule.Data requires.
 */
package com.instacart.client.api.order.changes

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Every field has a default (empty strings, an empty map or ICTrackingParams.EMPTY), so an
 * instance can be built with no arguments.
 */
data class ICOrderChangesHeader(
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("subtitle")
    val subtitle: String = "",
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf(),
) : ICModule.Data
