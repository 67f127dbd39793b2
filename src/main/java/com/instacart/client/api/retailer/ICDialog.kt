/*
 * Holds a dialog's title, message and button text from JSON; EMPTY is the instance with all three
 * blank.
 */
package com.instacart.client.api.retailer

import com.fasterxml.jackson.annotation.JsonProperty

data class ICDialog(
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("message")
    val message: String = "",
    @JsonProperty("button_text")
    val buttonText: String = ""
) {
    companion object {
        val EMPTY = ICDialog()
    }
}
