/*
 * Models a contactless-delivery action with a title and value/label options, plus the tracking
 * params and event-name map that ICAction.Data requires. Each property is bound to a JSON key
 * through Jackson annotations.
 */
package com.instacart.client.api.deliveryhandoff.contactless

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

data class ICContactlessManualAction(
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("fields")
    val fields: List<Option> = emptyList(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data {

    /**
     * Pairs a value with a label, and both default to empty strings.
     */
    data class Option(
        @JsonProperty("value") val value: String = "",
        @JsonProperty("label") val label: String = ""
    )
}
