/*
 * Describes a modal footer as one primary button (icon, text and action) plus tracking data, each
 * bound to a snake_case JSON key through Jackson's @JsonProperty.
 */
package com.instacart.client.api.modules.footer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Nothing here is nullable: absent values fall back to empty strings, ICAction.EMPTY,
 * ICTrackingParams.EMPTY or an empty map.
 */
data class ICModalFooter(
    @JsonProperty("primary_button_icon") val primaryButtonIcon: String = "",
    @JsonProperty("primary_button_text") val primaryButtonText: String = "",
    @JsonProperty("primary_button_action") val primaryButtonAction: ICAction = ICAction.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf()
) : ICModule.Data
