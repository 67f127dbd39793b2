/*
 * Holds a buy-it-again store chooser module's label and the action it triggers, read from
 * snake_case JSON keys, plus the tracking fields that ICModule.Data requires.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Label and action have no defaults, so callers must supply both; the tracking fields fall back to
 * empty values.
 */
data class ICBuyItAgainNativeStoreChooserModuleData(
    @JsonProperty("label")
    val label: String,
    @JsonProperty("action")
    val action: ICAction,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf()
) : ICModule.Data
