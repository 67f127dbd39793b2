/*
 * Holds the JSON payload of a browse header built from a list of graphics, where the other header
 * has a single title and image. It carries the same ICModule.Data tracking fields.
 */
package com.instacart.client.api.modules.headers

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICBackground
import com.instacart.client.api.images.ICGraphicsImage
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.nav.ICNavigationLink

/**
 * Every property has a default: graphics and navigation links are empty lists, background and
 * disclaimer are null, and trackingParams is ICTrackingParams.EMPTY. So callers can iterate both
 * lists without null checks.
 */
data class ICGraphicsBrowseHeaderData(
    @JsonProperty("graphics") val graphics: List<ICGraphicsImage> = emptyList(),
    @JsonProperty("background") val background: ICBackground? = null,
    @JsonProperty("navigation_links") val navigationLinks: List<ICNavigationLink> = emptyList(),
    @JsonProperty("disclaimer") val disclaimer: String? = null,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data
