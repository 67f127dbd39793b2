/*
 * Holds the JSON payload of a browse header module, with each key mapped to a property through
 * @JsonProperty. As an ICModule.Data it carries tracking params and tracking event names, plus
 * navigation links and optional display content.
 */
package com.instacart.client.api.modules.headers

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICBackground
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.nav.ICNavigationLink

/**
 * Every property has a default, so no arguments are needed: lists and maps start empty,
 * trackingParams is ICTrackingParams.EMPTY, and all five display fields are null. Because this is
 * a data class, equality and copy cover all eight properties.
 */
data class ICBrowseHeaderData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("navigation_links") val navigationLinks: List<ICNavigationLink> = emptyList(),
    // optional content below
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("background") val background: ICBackground? = null,
    @JsonProperty("image") val image: ICImageModel? = null,
    @JsonProperty("color") val color: String? = null,
) : ICModule.Data
