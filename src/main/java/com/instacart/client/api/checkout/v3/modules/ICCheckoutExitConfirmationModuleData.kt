/*
 * Holds the data for a checkout exit confirmation: a description, plus cancel and confirm labelled
 * actions read from snake_case JSON keys, along with the tracking params and event names that
 * ICModule.Data requires.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Every property has a default (EMPTY or empty), so the class can be built with no arguments; the
 * properties drop the _label_action suffix that the JSON keys carry.
 */
public data class ICCheckoutExitConfirmationModuleData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("cancel_label_action")
    val cancelAction: ICLabelledAction = ICLabelledAction.EMPTY,

    @JsonProperty("confirm_label_action")
    val confirmAction: ICLabelledAction = ICLabelledAction.EMPTY,

    @JsonProperty("description")
    val description: String = "",
) : ICModule.Data
