/*
 * Models one selectable filter option that Jackson reads from JSON, and it can nest child options
 * of the same type. Its two methods return changed copies instead of mutating the option.
 */
package com.instacart.client.api.modules.filters

import com.fasterxml.jackson.annotation.JsonProperty

data class ICFilterOption(
    @JsonProperty("key")
    val key: String = "",
    @JsonProperty("value")
    val value: String = "",
    @JsonProperty("display_name")
    val displayName: String = "",
    @JsonProperty("selected")
    val selected: Boolean = false,
    @JsonProperty("disabled")
    val disabled: Boolean = false,
    @JsonProperty("badge")
    val badge: String = "",
    @JsonProperty("options")
    val options: List<ICFilterOption>? = null
) {
    /**
     * Only the selected flag changes; nested options keep their own state.
     */
    fun changeIsSelectedState(isSelected: Boolean): ICFilterOption {
        return copy(selected = isSelected)
    }

    fun withNewOptions(options: List<ICFilterOption>): ICFilterOption {
        return copy(options = options)
    }
}
