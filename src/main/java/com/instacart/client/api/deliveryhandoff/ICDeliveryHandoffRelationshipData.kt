/*
 * Holds the JSON content of a delivery-handoff relationship step: a step header (step, title and
 * completed title) exposed through ICDeliveryHandOffStepHeader, plus a parameter field name,
 * instructions, button text and a list of value-label options.
 */
package com.instacart.client.api.deliveryhandoff

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Only step and completedTitle may be null; every other property defaults to an empty string,
 * list, map or EMPTY constant.
 */
data class ICDeliveryHandoffRelationshipData(
    @JsonProperty("step")
    override val step: String? = null,
    @JsonProperty("title")
    override val title: String = "",
    @JsonProperty("completed_title")
    override val completedTitle: String? = null,
    @JsonProperty("param_field")
    val field: String = "",
    @JsonProperty("instructions")
    val instructions: String = "",
    @JsonProperty("button_text")
    val buttonText: String = "",
    @JsonProperty("option_fields")
    val options: List<ICDeliveryHandoffRelationshipData.Option> = listOf(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data, ICDeliveryHandOffStepHeader {

    /**
     * One entry of option_fields, with value and label read from separate JSON keys, both
     * defaulting to empty strings.
     */
    data class Option(
        @JsonProperty("value")
        val value: String = "",
        @JsonProperty("label")
        val label: String = ""
    )
}
