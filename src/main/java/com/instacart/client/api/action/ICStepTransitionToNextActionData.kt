/*
 * Holds the data for an action that moves a step flow forward, read by Jackson from the annotated
 * JSON keys, with an empty default for each absent key.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.dynamicdata.FormTrackingParamsActionData

data class ICStepTransitionToNextActionData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("branch_key")
    val branchKey: String = "",

    override val formTrackingParams: ICTrackingParams = trackingParams
) : ICAction.Data, FormTrackingParamsActionData {
    companion object {
        /**
         * An absent branch_key leaves branchKey as an empty string, not this constant.
         */
        const val DEFAULT_BRANCH_KEY = "next"
    }
}
