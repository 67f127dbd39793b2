/*
 * Holds the data for a delivery handoff submit module, read from JSON through Jackson's property
 * names, and exposes its tracking fields through ICModule.Data. Only step may be null; every other
 * field falls back to an empty string, map or EMPTY object.
 */
package com.instacart.client.api.deliveryhandoff

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICDeliveryHandoffSubmitData(
    @JsonProperty("step") val step: String? = null,
    @JsonProperty("button_text") val buttonText: String = "",
    @JsonProperty("error_text") val errorText: String = "",
    @JsonProperty("submit_rx") val submitRx: ICAction = ICAction.EMPTY,
    @JsonProperty("submit") val submitAction: ICAction = ICAction.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
) : ICModule.Data
