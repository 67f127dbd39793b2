/*
 * Holds a module payload of one image and a list of formatted value-proposition lines, mapped from
 * snake_case JSON keys by Jackson.
 */
package com.instacart.client.api.express

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Every field defaults to an empty value when its key is absent, and the tracking fields implement
 * ICModule.Data.
 */
data class ICExpressPaidPlacementValueProps(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("primary_image")
    val primaryImage: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("value_propositions")
    val valuePropositions: List<ICFormattedText> = listOf()
) : ICModule.Data
