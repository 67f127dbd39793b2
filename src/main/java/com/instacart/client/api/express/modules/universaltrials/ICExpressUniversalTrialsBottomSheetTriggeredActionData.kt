/*
 * Jackson-mapped action payload whose path sits one level down, inside a nested container object,
 * beside the tracking fields ICAction.Data requires; missing keys default to empty values.
 */
package com.instacart.client.api.express.modules.universaltrials

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

class ICExpressUniversalTrialsBottomSheetTriggeredActionData(
    @JsonProperty("container")
    val container: ContainerPath = ContainerPath.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY
) : ICAction.Data {
    data class ContainerPath(
        @JsonProperty("path")
        val path: String = "",
    ) {
        companion object {
            /**
             * Default used when the JSON has no container key; internal keeps it within this
             * module.
             */
            internal val EMPTY = ContainerPath()
        }
    }
}
