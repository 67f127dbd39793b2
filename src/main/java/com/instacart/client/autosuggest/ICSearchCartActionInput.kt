/*
 * Holds a no-argument callback to run on selection.
 */
package com.instacart.client.autosuggest

data class ICSearchCartActionInput(
    val onSelected: () -> Unit
)
