/*
 * Holds a header string, a labeled action and tracking data for a module, with each property bound
 * to a snake_case JSON key by Jackson and defaulting to an empty value.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.cart.action.ICLabeledAction
import com.instacart.client.api.modules.ICModule

/**
 * The two overridden properties satisfy ICModule.Data.
 */
data class ICCartEmptyModule(
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("action")
    val action: ICLabeledAction = ICLabeledAction.EMPTY,
    @JsonProperty("header")
    val header: String = ""
): ICModule.Data
