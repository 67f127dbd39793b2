/*
 * Holds the data for a delivery handoff step that collects a signature, with each JSON key bound
 * to a property through @JsonProperty. The shared step header and tracking values are exposed
 * through ICModule.Data and ICDeliveryHandOffStepHeader.
 */
package com.instacart.client.api.deliveryhandoff

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * As in the review step type, every property has a default, and alcoholWarning falls back to
 * ICFormattedText.EMPTY.
 */
data class ICDeliveryHandoffSignatureData(
    @JsonProperty("step")
    override val step: String? = null,
    @JsonProperty("title")
    override val title: String = "",
    @JsonProperty("completed_title")
    override val completedTitle: String? = null,
    @JsonProperty("instructions")
    val instructions: String = "",
    @JsonProperty("placeholder")
    val placeholder: String = "",
    @JsonProperty("alcohol_warning")
    val alcoholWarning: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("param_field")
    val field: String = "",
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap<String, String>()
) : ICModule.Data, ICDeliveryHandOffStepHeader
