/*
 * Names an icon and gives it one color for normal display and one for dark mode, each defaulting
 * to an empty string.
 */
package com.instacart.client.api.images

import com.fasterxml.jackson.annotation.JsonProperty

data class ICColoredIcon(
    @JsonProperty("name")
    val name: String = "",

    @JsonProperty("color")
    val color: String = "",

    @JsonProperty("color_dark_mode")
    val colorDarkMode: String = ""
) {
    companion object {
        val EMPTY = ICColoredIcon()
    }
}
