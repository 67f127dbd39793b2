/*
 * Describes a confirm dialog read from JSON by Jackson: header and subheader text, two button
 * labels and an optional affirm action, plus the tracking fields that ICAction.Data requires.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Every property has a default; affirmAction stays null unless given, and the reject button has
 * only a label, with no action field.
 */
data class ICOpenDialogConfirmData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("header") val header: String = "",
    @JsonProperty("subheader") val subHeader: String = "",
    @JsonProperty("affirm_button_text") val affirmButtonText: String = "",
    @JsonProperty("reject_button_text") val rejectButtonText: String = "",
    @JsonProperty("affirm_action") val affirmAction: ICAction? = null
) : ICAction.Data
