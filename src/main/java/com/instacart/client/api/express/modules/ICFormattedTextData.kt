/*
 * Carries a text module that Jackson decodes from snake_case keys, meeting both the generic module
 * tracking contract and the text-object contract of text plus optional formatting.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Every field has a default, so missing keys give empty tracking, no formatting and an empty
 * string.
 */
data class ICFormattedTextData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, @JvmSuppressWildcards String> = mapOf(),
    @JsonProperty("formatting")
    override val formatting: ICTextObjectV3.Formatting? = null,
    @JsonProperty("text")
    override val text: String = ""
) : ICModule.Data, ICTextObjectV3Type
