/*
 * Carries checkout warning messages as formatted disclaimers from "formatted_disclaimers",
 * together with a disclaimerParamName string and the tracking fields that ICModule.Data requires.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Every field has an empty default, so a module given no values holds no disclaimers and an empty
 * param name.
 */
data class ICCheckoutWarningMessagesModuleData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("formatted_disclaimers")
    val disclaimers: List<ICFormattedText> = emptyList(),
    @JsonProperty("disclaimer_param_name")
    val disclaimerParamName: String = "",
) : ICModule.Data
