/*
 * Holds the data for a search messaging module: a type string, optional render data with the
 * original, reformulated and autocorrected terms plus plain and formatted messages, actions, and
 * the tracking fields that ICModule.Data requires. Each property is bound to a snake_case JSON key
 * and has a default value.
 */
package com.instacart.client.api.modules.search

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICSearchMessagingData(
    @JsonProperty("messaging_type")
    val messagingType: String = "",
    @JsonProperty("render_data")
    val renderData: RenderData? = null,
    @JsonProperty("actions")
    val actions: List<ICAction> = emptyList(),
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
) : ICModule.Data {

    /**
     * Render payload for the message. Its fields default to empty strings or ICFormattedText.EMPTY
     * instead of null, so callers test for emptiness.
     */
    data class RenderData(
        @JsonProperty("original_term")
        val originalTerm: String = "",
        @JsonProperty("reformulated_term")
        val reformulatedTerm: String = "",
        @JsonProperty("autocorrected_term")
        val autocorrectedTerm: String = "",
        @JsonProperty("primary_message")
        val primaryMessage: String = "",
        @JsonProperty("secondary_message")
        val secondaryMessage: String = "",
        @JsonProperty("formatted_title")
        val formattedTitle: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("formatted_subtitle")
        val formattedSubtitle: ICFormattedText = ICFormattedText.EMPTY,
    )

    /**
     * These are the known values for messagingType. The field itself is a plain String, so this
     * class does not enforce these values.
     */
    companion object {
        const val MESSAGING_TYPE_AUTOCORRECTION = "autocorrection"
        const val MESSAGING_TYPE_REFORMULATION = "reformulation"
    }
}
