/*
 * One titled tab wrapping a nested ICModule, with empty defaults for missing JSON keys.
 */
package com.instacart.client.api.modules.items.details.tabs

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.modules.ICModule

data class ICTab(
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("module")
    val module: ICModule = ICModule.EMPTY,
) {
    companion object {
        /**
         * Exposes EMPTY as a static field to Java callers.
         */
        @JvmField
        val EMPTY = ICTab(title = "")
    }
}
