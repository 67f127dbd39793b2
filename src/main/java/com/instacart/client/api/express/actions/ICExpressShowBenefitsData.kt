/*
 * Action payload that carries the benefits to show, plus the tracking fields that ICAction.Data
 * requires. Each missing JSON key falls back to an empty default.
 */
package com.instacart.client.api.express.actions

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

data class ICExpressShowBenefitsData(
    @JsonProperty("benefits") val benefits: ICBenefits = ICBenefits.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
): ICAction.Data
