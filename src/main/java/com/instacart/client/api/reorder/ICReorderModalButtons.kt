/*
 * Describes the reorder modal's primary and secondary buttons as a module payload, with Jackson
 * mapping snake_case JSON keys onto the constructor properties.
 */
package com.instacart.client.api.reorder

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Every property has a default, so the class can be built with no arguments; itemTotal and
 * clientUpdatedAt are kept as unparsed strings.
 */
data class ICReorderModalButtons
constructor(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("primary_action")
    val primary: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("secondary_action")
    val secondary: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("item_total")
    val itemTotal: String = "",
    @JsonProperty("client_updated_at")
    val clientUpdatedAt: String = ""
) : ICModule.Data
