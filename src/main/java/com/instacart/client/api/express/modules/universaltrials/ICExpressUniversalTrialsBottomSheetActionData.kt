/*
 * Jackson-mapped action payload carrying a path plus the tracking fields ICAction.Data requires;
 * absent JSON keys fall back to empty defaults.
 */
package com.instacart.client.api.express.modules.universaltrials

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

data class ICExpressUniversalTrialsBottomSheetActionData(
    @JsonProperty("path")
    val path: String = "",
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data {
    companion object {
        /**
         * Shared all-default instance, equal by value to any payload whose keys were all absent.
         */
        val EMPTY = ICExpressUniversalTrialsBottomSheetActionData()
    }
}
