/*
 * Carries a request to set one option in one section selected or unselected.
 */
package com.instacart.client.modules.filters.screen.state

class ICChangeFilterSelectionIntent(
    val sectionKey: String,
    val optionKey: String,
    val newSelectionState: Boolean
)
