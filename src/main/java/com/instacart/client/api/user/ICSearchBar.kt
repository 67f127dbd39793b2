/*
 * Jackson-bound search bar settings, with defaults used for absent JSON fields.
 */
package com.instacart.client.api.user

import com.fasterxml.jackson.annotation.JsonProperty

data class ICSearchBar(
    @JsonProperty("placeholder_label") val placeholderLabel: String? = null,
    @JsonProperty("hide_search_bar") val hideSearchBar: Boolean = false
) {
    companion object {
        /**
         * No placeholder, bar shown.
         */
        val EMPTY = ICSearchBar()
    }
}
