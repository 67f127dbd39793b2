/*
 * Holds what the returns page draws: untyped row models, an optional title and the footer state;
 * EMPTY has no rows, an empty title and the empty footer.
 */
package com.instacart.client.returns.v4

import com.instacart.client.returns.core.ICReturnsFooterState

data class ICReturnsPageRenderModel(
    val rows: List<Any>,
    val title: String?,
    val footerState: ICReturnsFooterState
) {
    companion object {
        @JvmField
        val EMPTY = ICReturnsPageRenderModel(
            rows = emptyList(),
            title = "",
            footerState = ICReturnsFooterState.EMPTY
        )
    }
}
