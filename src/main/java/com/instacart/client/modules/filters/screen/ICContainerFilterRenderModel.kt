/*
 * Pairs the filter screen's content, wrapped in UCT, with the callbacks for selection, expanding
 * sections and dropdowns, reset, save and done.
 */
package com.instacart.client.modules.filters.screen

import com.instacart.client.modules.filters.screen.state.ICChangeFilterSelectionIntent
import com.instacart.client.modules.filters.screen.state.ICExpandedFilter
import com.pelvora.lce.UCT

/**
 * As a data class, equality compares these lambdas by reference, so models rebuilt with new
 * lambdas never compare equal.
 */
data class ICContainerFilterRenderModel(
    val contentEvent: UCT<ICSearchFilterContentState>,
    val onFilterSelected: (ICChangeFilterSelectionIntent) -> Unit,
    val onExpandSection: (ICExpandedFilter) -> Unit,
    val onShowMoreInDropdown: (String) -> Unit,
    val onExpandDropdown: (String) -> Unit,
    val onResetState: () -> Unit,
    val onSaveSelected: () -> Unit,
    val onDoneSelected: () -> Unit
)
