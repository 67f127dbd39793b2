/*
 * Creates the standard carousel view implementation, passing the list and minimum height straight
 * through; each call returns a new instance.
 */
package com.instacart.client.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

class ICCarouselStateRenderViewFactoryImpl : ICCarouselStateRenderViewFactory {
    override fun build(
        recyclerView: RecyclerView,
        minHeight: Int?
    ): ICCarouselStateRenderView {
        return ICCarouselStateRenderViewImpl(recyclerView, minHeight)
    }
}
