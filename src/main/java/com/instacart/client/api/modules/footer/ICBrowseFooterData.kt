/*
 * Holds a browse footer module's content as bound from JSON by Jackson: title and subtitle text,
 * an optional secondary link, an optional background and tracking data.
 */
package com.instacart.client.api.modules.footer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICBackground
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.nav.ICNavigationLink

/**
 * All properties have defaults, so the class builds with no arguments; only secondaryAction and
 * background are nullable.
 */
data class ICBrowseFooterData(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("sub_title") val subtitle: String = "",
    @JsonProperty("secondary_action") val secondaryAction: ICNavigationLink? = null,
    @JsonProperty("background") val background: ICBackground? = null,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf()
) : ICModule.Data
