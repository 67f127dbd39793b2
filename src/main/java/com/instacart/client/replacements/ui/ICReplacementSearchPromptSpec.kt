/*
 * Holds the search tile's identifying key, enabled flag and tap callback.
 */
package com.instacart.client.replacements.ui

data class ICReplacementSearchPromptSpec(
    val key: Any = "search",
    val enabled: Boolean,
    val onClick: () -> Unit = {},
)
