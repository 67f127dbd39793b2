/*
 * Models a return-policy action as a title and a list of policy details, each with its own title
 * and formatted text, plus the tracking fields that ICAction.Data requires.
 */
package com.instacart.client.api.returns

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText

data class ICReturnPolicyActionData(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("details") val details: List<PolicyDetail> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data {
    /**
     * Groups one section of the policy; both fields default to empty values, so it can be built
     * with no arguments.
     */
    data class PolicyDetail(
        @JsonProperty("title") val title: String = "",
        @JsonProperty("content") val content: List<ICFormattedText> = emptyList()
    )
}
