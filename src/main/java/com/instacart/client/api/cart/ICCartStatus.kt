/*
 * Maps a cart status JSON object to a formatted label, a sub-label and a goal progress number.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Missing keys leave both labels null and progress at 0.0.
 */
data class ICCartStatus(
    @JsonProperty("formatted_label")
    val formattedLabel: ICFormattedText? = null,

    @JsonProperty("formatted_sub_label")
    val formattedSubLabel: ICFormattedText? = null,

    @JsonProperty("goal_progress")
    val goalProgress: Double = 0.0
)
