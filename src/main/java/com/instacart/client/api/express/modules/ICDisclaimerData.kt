/*
 * Maps a disclaimer module from JSON: the disclaimer text, a call-to-action label and an optional
 * action, along with the tracking fields ICModule.Data requires.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Each field has a default, so a payload with no action leaves it null, while cta and disclaimer
 * fall back to empty strings.
 */
data class ICDisclaimerData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("action")
    val action: ICAction? = null,

    @JsonProperty("cta")
    val cta: String = "",

    @JsonProperty("disclaimer")
    val disclaimer: String = ""
) : ICModule.Data
