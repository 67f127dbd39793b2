/*
 * Holds a wind-down module that lists a retailer's departments, read from JSON through Jackson.
 * Each department arrives as an ICContainer. Missing keys fall back to empty strings, an empty
 * list and empty tracking data.
 */
package com.instacart.client.api.winddown.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.api.modules.ICModule

data class ICWindDownRetailerDepartmentsData(
    @JsonProperty("header") val header: String = "",
    @JsonProperty("sub_header") val subHeader: String = "",
    @JsonProperty("retailer_id") val retailerId: String = "",
    @JsonProperty("departments") val departments: List<ICContainer> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
