/*
 * Holds a delivery handoff step with a single content string, its header text and its tracking
 * data, read from JSON. It implements both module data and the step header, and absent keys fall
 * back to empty defaults.
 */
package com.instacart.client.api.deliveryhandoff

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICDeliveryHandoffDeliveryInfoData(
    @JsonProperty("step")
    override val step: String? = null,

    @JsonProperty("title")
    override val title: String = "",

    @JsonProperty("completed_title")
    override val completedTitle: String? = null,

    @JsonProperty("content")
    val content: String = "",

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data, ICDeliveryHandOffStepHeader
