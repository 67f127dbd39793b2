package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * An action to render a modal.
 */
sealed class ICRenderModal(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("dismiss_label_action") open val dismissLabelAction: ICLabelledAction = ICLabelledAction.EMPTY,
) : ICAction.Data
