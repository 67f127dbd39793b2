/*
 * Maps a button module from JSON, with its labelled action and the tracking fields that
 * ICModule.Data requires.
 */
package com.instacart.client.api.ordersuccess

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * An absent label_action key leaves action null, so callers must handle a button with no action.
 */
data class ICOrderSuccessNextButton(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("label_action")
    val action: ICLabelledAction? = null
) : ICModule.Data
