/*
 * Describes one row of an account section, read from snake_case JSON by Jackson. It carries text
 * and formatted-text variants of header, content, status and action, plus an optional icon,
 * notification and on/off toggle. Every field is nullable or defaulted, so a row may carry any
 * subset of them.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.images.ICBackendIconParameters
import com.instacart.client.api.images.ICColoredIcon
import com.instacart.client.api.modules.text.ICFormattedText

data class ICAccountSectionRow(
    @JsonProperty("action")
    val action: ICAction? = null,
    @JsonProperty("content")
    val content: ICTextObjectV3? = null,
    @JsonProperty("cta")
    val cta: String? = null,
    @JsonProperty("header")
    val header: ICStringOrFormattedText? = null,
    @JsonProperty("icon")
    val icon: ICBackendIconParameters? = null,
    @JsonProperty("status")
    val status: ICTextObjectV3? = null,
    @JsonProperty("notification")
    val notification: Notification? = null,
    @JsonProperty("formatted_header")
    val formattedHeader: ICFormattedText? = null,
    @JsonProperty("formatted_action")
    val formattedAction: ICFormattedText? = null,
    @JsonProperty("formatted_content")
    val formattedContent: ICFormattedText? = null,
    @JsonProperty("formatted_status")
    val formattedStatus: ICFormattedText? = null,
    @JsonProperty("toggle")
    val toggle: Toggle? = null
) {
    /**
     * Unlike the row's own fields, these are non-null: text and icon default to EMPTY and color to
     * an empty string.
     */
    data class Notification(
        @JsonProperty("formatted_text")
        val text: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("color")
        val color: String = "",
        @JsonProperty("icon")
        val icon: ICColoredIcon = ICColoredIcon.EMPTY
    )

    /**
     * isToggled holds the current state, and turnOff and turnOn hold separate actions for each
     * direction; either action may be null.
     */
    data class Toggle(
        @JsonProperty("content")
        val content: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("is_toggled")
        val isToggled: Boolean = false,
        @JsonProperty("turn_off")
        val turnOff: ICAction? = null,
        @JsonProperty("turn_on")
        val turnOn: ICAction? = null
    )
}
