/*
 * Holds the data for a module that shows a labelled list of buttons, read from JSON through the
 * Jackson property names. The layout and each button's type are plain strings that the caller
 * compares against the companion constants. Every constructor parameter has a default, so a
 * no-argument call builds the empty instance kept as EMPTY.
 */
package com.instacart.client.api.pickup

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICButtonListModule(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf(),

    @JsonProperty("label")
    val label: String = "",

    // ICButtonListModule.Companion.LAYOUT_*
    @JsonProperty("button_layout")
    val layout: String = LAYOUT_VERTICAL,

    @JsonProperty("buttons")
    val buttons: List<Button> = listOf(),
) : ICModule.Data {
    /**
     * Both action and tooltip are nullable, so a button can carry neither.
     */
    data class Button(
        // Button.TYPE_*
        @JsonProperty("type")
        val type: String = TYPE_PRIMARY,

        @JsonProperty("importance")
        val importance: Float? = null,

        @JsonProperty("label_action")
        val action: ICLabelledAction? = null,

        @JsonProperty("label_tooltip")
        val tooltip: Tooltip? = null
    ) {
        /**
         * Type is a String rather than an enum, so a value outside these three is kept as it was
         * read.
         */
        companion object {
            const val TYPE_SECONDARY = "secondary"
            const val TYPE_PRIMARY = "primary"
            const val TYPE_FLAT = "flat"
        }
    }

    data class Tooltip(
        @JsonProperty("text")
        val text: ICFormattedText = ICFormattedText.EMPTY,

        @JsonProperty("tracking_params")
        override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

        @JsonProperty("tracking_event_names")
        override val trackingEventNames: Map<String, String> = mapOf()
    ) : ICTrackable {
        companion object {
            /**
             * Built only from defaults: empty text and empty tracking data.
             */
            val EMPTY = Tooltip()
        }
    }

    /**
     * The layout field defaults to LAYOUT_VERTICAL.
     */
    companion object {
        const val LAYOUT_VERTICAL = "vertical"
        const val LAYOUT_HORIZONTAL = "horizontal"

        val EMPTY = ICButtonListModule()
    }
}
