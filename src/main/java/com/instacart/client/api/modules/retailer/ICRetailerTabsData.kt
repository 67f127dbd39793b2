/*
 * Describes a retailer tab module as a list of tabs, each with a label, a type string and a
 * container path, alongside the tracking fields of ICModule.Data.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICRetailerTabsData(
    @JsonProperty("tabs")
    val tabs: List<Tab> = emptyList(),

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {

    /**
     * Each of the three fields has an empty-string default.
     */
    data class Tab(
        @JsonProperty("label")
        val label: String = "",

        @JsonProperty("type")
        val type: String = "",

        @JsonProperty("container_path")
        val containerPath: String = ""
    )
}
