/*
 * Builds a carousel state view bound to a RecyclerView, with an optional floor height.
 */
package com.instacart.client.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

interface ICCarouselStateRenderViewFactory {
    fun build(
        recyclerView: RecyclerView,
        minHeight: Int? = null
    ): ICCarouselStateRenderView
}
