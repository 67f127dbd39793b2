/*
 * Describes a container parsed by Jackson from JSON: its title, path, images, modules, initial
 * step, data dependencies, tracking params and event-name map.
 */
package com.instacart.client.api.containers

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * Every property has a default, so a JSON object missing a key still parses, giving an empty
 * string, list or map, or ICContainerTrackingParams.EMPTY.
 */
data class ICContainer(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("path") val path: String = "",
    @JsonProperty("images") val images: List<ICImageModel> = listOf(),
    @JsonProperty("modules") val modules: List<ICModule> = listOf(),
    @JsonProperty("initial_step") val initialStep: String = "",
    @JsonProperty("data_dependencies") val dataDependencies: List<ICDataDependency> = listOf(),
    @JsonProperty("tracking_params") val trackingParams: ICContainerTrackingParams = ICContainerTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") val trackingEventNames: Map<String, String> = mapOf()
) {
    companion object {
        val EMPTY = ICContainer()

        const val EVENT_STEP_VALUE_FLOW_COMPLETE = "flow_complete"
        const val EVENT_NAME_FLOW_STEP_VIEW = "flow_step_view"
        const val EVENT_NAME_VIEW = "view"
    }
}
