/*
 * Holds a retailer pricing module's content as parsed from JSON: title, description, formatted
 * description lines, labeled info blocks, icon and label, plus the tracking parameters and event
 * names that ICModule.Data requires. Each @JsonProperty ties a property to its snake_case JSON
 * key.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICRetailerPricingData(
    @JsonProperty("title")
    val title: String = "",

    @JsonProperty("description")
    val description: String = "",

    @JsonProperty("formatted_description_lines")
    val descriptionLines: List<ICFormattedText> = emptyList(),

    @JsonProperty("formatted_infos")
    val formattedInfos: List<FormattedInfos> = emptyList(),

    @JsonProperty("icon")
    val icon: String = "",

    @JsonProperty("label")
    val label: String = "",

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data {

    /**
     * One info block, listed under formatted_infos: a label paired with its formatted body lines.
     */
    data class FormattedInfos(
        @JsonProperty("label")
        val label: String = "",

        @JsonProperty("formatted_body_lines")
        val formattedBodyLines: List<ICFormattedText> = emptyList()
    )
}
