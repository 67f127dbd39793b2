/*
 * Holds the expanded filter, whether it is a container, and its optional selected text.
 */
package com.instacart.client.modules.filters.screen.state

import com.instacart.client.api.modules.filters.ICFilter

data class ICExpandedFilter(
    val filter: ICFilter,
    val isContainer: Boolean,
    val selectedContainerText: String?
)
