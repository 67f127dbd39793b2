/*
 * Maps a message's color, header and body strings from JSON, and any missing key becomes an empty
 * string.
 */
package com.instacart.client.api.modules.cards

import com.fasterxml.jackson.annotation.JsonProperty

data class ICMessage(
    @JsonProperty("color") val color: String = "",
    @JsonProperty("header") val header: String = "",
    @JsonProperty("body") val body: String = ""
) {
    companion object {
        val EMPTY = ICMessage()
    }
}
