/*
 * Pairs a value with a label, both empty strings by default, with a shared EMPTY instance.
 */
package com.instacart.client.api.core

import com.fasterxml.jackson.annotation.JsonProperty

data class ICOption(
    @JsonProperty("value") val value: String = "",
    @JsonProperty("label") val label: String = ""
) {
    companion object {
        const val DEFAULT_OPTION_VALUE_KEY = "default"
        val EMPTY = ICOption()
    }
}
