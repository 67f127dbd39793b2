/*
 * Holds the data for an action that shows a graphic modal, read from JSON by Jackson. The outer
 * class wraps a Modal with a header, subheader, primary and secondary actions and body lines, and
 * adds tracking data. Its dismiss action falls back to the modal's own one.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * The dismiss default reads `modal`, so `modal` must stay declared before it.
 */
data class ICRenderGraphicModalData(
    @JsonProperty("modal") val modal: Modal = Modal.EMPTY,
    // Defaults to the dismiss action of the modal
    @JsonProperty("dismiss_label_action") override val dismissLabelAction: ICLabelledAction = modal.dismissLabelAction,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf()
) : ICRenderModal() {

    data class Modal(
        @JsonProperty("dismiss_label_action") val dismissLabelAction: ICLabelledAction = ICLabelledAction.EMPTY,
        @JsonProperty("header") val header: String = "",
        @JsonProperty("subheader") val subHeader: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("primary_label_action") val primaryLabelAction: ICLabelledAction = ICLabelledAction.EMPTY,
        @JsonProperty("secondary_label_action") val secondaryLabelAction: ICLabelledAction = ICLabelledAction.EMPTY,
        @JsonProperty("content_label") val contentLabel: String = "",
        @JsonProperty("formatted_body_lines") val lineItems: List<LineItem> = emptyList(),
        @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
        @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    ) : ICTrackable, ICAction.Data {

        companion object {
            val EMPTY = Modal()
        }

        /**
         * Uses data-class equality with EMPTY, so any field that differs from its default,
         * tracking included, makes the modal count as not empty.
         */
        val isEmpty: Boolean
            get() = this == EMPTY

        val isNotEmpty: Boolean
            get() = !isEmpty

        /**
         * Every field is nullable and defaults to null, so a JSON entry may leave out any of them.
         */
        data class LineItem(
            @JsonProperty("icon") val icon: ICImageModel? = null,
            @JsonProperty("title") val title: String? = null,
            @JsonProperty("description") val description: String? = null
        )
    }
}
