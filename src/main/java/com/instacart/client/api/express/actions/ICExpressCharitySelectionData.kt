/*
 * Action payload for charity selection that carries only analytics fields. Both fields default to
 * empty values when their JSON keys are missing.
 */
package com.instacart.client.api.express.actions

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

data class ICExpressCharitySelectionData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams =
        ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> =
        emptyMap()
): ICAction.Data
