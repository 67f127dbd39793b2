/*
 * Maps a reorder modal module's JSON, with a formatted header, a list of items and an optional
 * primary action, onto Kotlin data classes through Jackson property names. Both the modal and its
 * action carry their own tracking params and event names.
 */
package com.instacart.client.api.reorder

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Every property has a default, and primaryAction defaults to null, so callers must handle a modal
 * with no action.
 */
data class ICReorderModalOneClick(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("formatted_header") val header: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("items") val items: List<ICV3Item> = emptyList(),
    @JsonProperty("primary_action") val primaryAction: PrimaryAction? = null
) : ICModule.Data {

    /**
     * Its tracking fields are separate from the enclosing modal's. All four strings default to
     * empty.
     */
    data class PrimaryAction(
        @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
        @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
        @JsonProperty("in_progress_label") val inProgressLabel: String = "",
        @JsonProperty("label") val label: String = "",
        @JsonProperty("order_uuid") val orderUuid: String = "",
        @JsonProperty("source_type") val sourceType: String = ""
    ) : ICTrackable
}
