/*
 * Describes one value proposition read from JSON: a name, an icon URL, and formatted text with
 * subtext.
 */
package com.instacart.client.api.express.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Each field defaults to empty, so callers see an empty value where nothing was set.
 */
data class ICExpressValueProp(
    @JsonProperty("name")
    val name: String = "",

    @JsonProperty("icon")
    val iconUrl: String = "",

    @JsonProperty("text")
    val text: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("subtext")
    val subText: ICFormattedText = ICFormattedText.EMPTY
)
