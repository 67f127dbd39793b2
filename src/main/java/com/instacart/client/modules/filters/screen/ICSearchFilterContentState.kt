/*
 * Holds the filter screen's title, its rows, and separate flags for showing and enabling reset.
 */
package com.instacart.client.modules.filters.screen

import com.instacart.client.modules.filters.screen.rows.FilterCollectionRow

class ICSearchFilterContentState(
    val title: String,
    val isResetButtonEnabled: Boolean,
    val showResetButton: Boolean,
    val rows: List<FilterCollectionRow>
)
