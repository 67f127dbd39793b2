/*
 * Describes a module listing navigation links together with filters, each holding a name, type,
 * term and optional formatted tooltip, plus the tracking params and event names that ICModule.Data
 * requires.
 */
package com.instacart.client.api.modules.nav

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedTooltip

/**
 * The links and filters are separate lists, and nothing here ties a filter to a particular link.
 */
data class ICNavigationLinksListData(
    @JsonProperty("label_actions") val labelActions: List<ICNavigationLink> = listOf(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("filters") val filters: List<Filter> = listOf()
) : ICModule.Data {
    /**
     * Every string defaults to empty while tooltip alone defaults to null.
     */
    data class Filter(
        @JsonProperty("name") val name: String = "",
        @JsonProperty("type") val type: String = "",
        @JsonProperty("term") val term: String = "",
        @JsonProperty("tooltip") val tooltip: ICFormattedTooltip? = null
    )
}
