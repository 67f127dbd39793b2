/*
 * Holds one ID-check step of the delivery handoff as a JSON-mapped data class, serving both as
 * ICModule.Data and as an ICDeliveryHandOffStepHeader.
 */
package com.instacart.client.api.deliveryhandoff

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * step and completedTitle default to null, and the other strings default to empty. field is read
 * from the "param_field" key.
 */
data class ICDeliveryHandoffIdVerificationData(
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
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data, ICDeliveryHandOffStepHeader
