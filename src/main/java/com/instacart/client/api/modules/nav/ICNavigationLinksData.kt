/*
 * Describes a module of navigation links with an optional header, and exposes the tracking params
 * and event names that ICModule.Data requires.
 */
package com.instacart.client.api.modules.nav

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Header is nullable and defaults to null, so a module without a header differs from one whose
 * header label is empty.
 */
data class ICNavigationLinksData(
    @JsonProperty("header") val header: Header? = null,
    @JsonProperty("label_actions") val labelActions: List<ICNavigationLink> = listOf(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf()
) : ICModule.Data {
    data class Header(
        @JsonProperty("label") val label: String = ""
    )
}
