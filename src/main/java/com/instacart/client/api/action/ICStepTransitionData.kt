/*
 * Names the step to move to, with tracking fields, as an action payload that Jackson binds from
 * JSON.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICStepTransitionData(
    @JsonProperty("step") val step: String = "",
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data {
    companion object {
        /**
         * A single shared instance built from every default, so its step is empty.
         */
        val EMPTY = ICStepTransitionData()
    }
}
