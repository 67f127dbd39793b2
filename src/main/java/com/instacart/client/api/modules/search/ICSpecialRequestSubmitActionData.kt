/*
 * Carries the labelled action for a special request submission, bound from the JSON keys
 * label_action, tracking_params and tracking_event_names, with the tracking pair overriding
 * ICModule.Data members.
 */
package com.instacart.client.api.modules.search

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICSpecialRequestSubmitActionData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("label_action") val labeledAction: ICLabelledAction = ICLabelledAction.EMPTY
): ICModule.Data
