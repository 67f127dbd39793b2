/*
 * Holds the state and callbacks that ReplacementShopperSuggestion draws; key defaults to a fixed
 * string.
 */
package com.instacart.client.replacements.ui

data class ICReplacementShopperSuggestionSpec(
    val key: Any = "shopper suggestion",
    val label: String,
    val selected: Boolean,
    val loading: Boolean,
    val enabled: Boolean,
    val onPickerClick: () -> Unit,
    val onItemClick: () -> Unit
)
