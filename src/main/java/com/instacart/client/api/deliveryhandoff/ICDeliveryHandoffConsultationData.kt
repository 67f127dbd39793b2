/*
 * Holds one consultation step of the delivery handoff, read from JSON: header text, the field
 * named by param_field, instructions and selectable options, plus tracking data. It acts as both
 * module data and a step header. Every property has a default, so missing keys parse to empty
 * values.
 */
package com.instacart.client.api.deliveryhandoff

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICDeliveryHandoffConsultationData(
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

    @JsonProperty("option_fields")
    val options: List<Option> = emptyList(),

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data, ICDeliveryHandOffStepHeader {

    /**
     * One selectable choice: a raw value paired with its formatted label texts.
     */
    data class Option(
        @JsonProperty("value")
        val value: String = "",

        @JsonProperty("labels")
        val labels: List<ICFormattedText> = emptyList()
    )
}
