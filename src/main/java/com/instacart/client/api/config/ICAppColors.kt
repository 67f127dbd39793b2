/*
 * Maps app color settings from JSON keys. Four property names drop the key's mobile suffix, and
 * each property defaults to an empty string.
 */
package com.instacart.client.api.config

import com.fasterxml.jackson.annotation.JsonProperty

data class ICAppColors(
    @JsonProperty("action")
    val action: String = "",
    @JsonProperty("header_color_mobile")
    val headerColor: String = "",
    @JsonProperty("header_bgcolor_mobile")
    val headerBgColor: String = "",
    @JsonProperty("tab_bar_bgcolor_mobile")
    val tabBarBgColor: String = "",
    @JsonProperty("tab_bar_color_mobile")
    val tabBarColor: String = "",
    @JsonProperty("tab_bar_text")
    val tabBarText: String = ""
) {

    companion object {
        /**
         * All six strings in this value are empty.
         */
        val EMPTY = ICAppColors()
    }
}
