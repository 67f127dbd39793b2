/*
 * Carries a retailer information module's data mapped from JSON by Jackson: a title, formatted
 * body lines, typed response actions and the tracking fields that ICModule.Data requires.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICTypedAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICRetailerInformationData(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("formatted_body_lines") val formattedBodyLines: List<ICFormattedText> = emptyList(),
    @JsonProperty("responses") val responses: List<ICTypedAction> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()

) : ICModule.Data {
    companion object {
        /**
         * A shared instance built only from defaults: a blank title, no body lines, no responses
         * and empty tracking.
         */
        val EMPTY = ICRetailerInformationData()
    }
}
