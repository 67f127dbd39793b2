/*
 * Holds action data that names an account section, alongside the tracking fields that
 * ICAction.Data declares, each mapped from a JSON key.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * section has no default, unlike the tracking fields, so every construction must supply it.
 */
data class NavigateToAccountModel(
    @JsonProperty("section")
    val section: String,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data
