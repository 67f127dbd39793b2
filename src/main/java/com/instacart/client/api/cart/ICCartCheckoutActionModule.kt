/*
 * Holds a cart checkout action module read by Jackson from snake_case JSON keys, and implements
 * the tracking members of ICModule.Data. Every field has a default, so a key missing from the JSON
 * leaves that field empty or null.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * The JSON key "label_action" fills labeledAction. serviceFeeDisclaimer is the only nullable
 * field, and it stays null when absent, while itemTotal falls back to an empty string.
 */
data class ICCartCheckoutActionModule(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("item_total")
    val itemTotal: String = "",
    @JsonProperty("label_action")
    val labeledAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("service_fee_disclaimer")
    val serviceFeeDisclaimer: String? = null
) : ICModule.Data
