/*
 * Maps a retailer availability module from JSON: a title and resource path plus a list of
 * availability groups. Each group has a type and label and may point to a RetailerAvailability and
 * an Action. Only the outer class implements ICModule.Data; the nested types just hold data.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICRetailerAvailabilityData(
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("resource_path")
    val resourcePath: String = "",
    @JsonProperty("availability_groups")
    val availabilityGroups: List<AvailabilityGroup> = emptyList(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {

    /**
     * The availability and action fields are nullable, so callers must handle groups that carry
     * neither.
     */
    data class AvailabilityGroup(
        @JsonProperty("type")
        val type: String = "",
        @JsonProperty("label")
        val label: String = "",
        @JsonProperty("retailer_availability")
        val availability: RetailerAvailability? = null,
        @JsonProperty("action")
        val action: Action? = null
    ) {

        data class Action(
            @JsonProperty("data")
            val data: Data? = null
        ) {

            /**
             * The label and tab name can be reached only through the nullable action and then its
             * nullable data, so either level may be missing.
             */
            data class Data(
                @JsonProperty("label")
                val label: String = "",
                @JsonProperty("tab_name")
                val tabName: String = ""
            )
        }
    }

    /**
     * Has its own trackingParams but no event names, and holds services as a list rather than one
     * string.
     */
    data class RetailerAvailability(
        @JsonProperty("id")
        val id: String = "",
        @JsonProperty("window")
        val window: String = "",
        @JsonProperty("services")
        val services: List<String> = emptyList(),
        @JsonProperty("availability")
        val availability: String = "",
        @JsonProperty("tracking_params")
        val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY
    )
}
