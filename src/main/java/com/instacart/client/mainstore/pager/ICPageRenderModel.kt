/*
 * Input to ICTabPageRenderView's renderer, naming the single page to show.
 */
package com.instacart.client.mainstore.pager

import com.instacart.client.mainstore.ICTabKeyState

data class ICPageRenderModel(
    val currentPage: ICTabKeyState,
)
