/*
 * Models one filter that Jackson reads from snake_case JSON keys; the defaults turn absent keys
 * into empty strings, false, or no options.
 */
package com.instacart.client.api.modules.filters

import com.fasterxml.jackson.annotation.JsonProperty

data class ICFilter(
    @JsonProperty("key")
    val key: String = "",
    @JsonProperty("type")
    val type: String = "",
    @JsonProperty("exclusive_sel")
    val exclusiveSel: Boolean = false,
    @JsonProperty("display_name")
    val displayName: String = "",
    @JsonProperty("options")
    val options: List<ICFilterOption> = emptyList()
) {
    /**
     * Returns a copy with only the option list replaced; this filter is left unchanged.
     */
    fun withNewOptions(options: List<ICFilterOption>): ICFilter {
        return copy(options = options)
    }

    companion object {
        const val TYPE_MULTI = "multi_select"
        const val TYPE_SINGLE = "single_select"
    }
}
