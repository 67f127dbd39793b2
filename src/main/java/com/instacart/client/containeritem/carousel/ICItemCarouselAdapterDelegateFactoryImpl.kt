/*
 * Implements the carousel delegate factory by building a new ICItemCarouselAdapterDelegate on each
 * call. It passes the caller's arguments through and adds the single ICItemDelegateFactory given
 * at construction.
 */
package com.instacart.client.containeritem.carousel

import android.widget.FrameLayout
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselRenderModel
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.items.delegates.ICItemDelegateFactory
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICItemCarouselAdapterDelegateFactoryImpl(
    private val itemDelegateFactory: ICItemDelegateFactory
) : ICItemCarouselAdapterDelegateFactory {

    /**
     * Each call returns a fresh delegate with its own view pool, so carousels from separate calls
     * do not share recycled item views.
     */
    override fun createCarouselDelegate(
        itemCount: Int,
        itemWidth: Int,
        isIdsEnabled: Boolean
    ): ICAdapterDelegate<ILSimpleViewHolder<FrameLayout>, ICItemCarouselRenderModel> = ICItemCarouselAdapterDelegate(
        itemCount = itemCount,
        itemWidth = itemWidth,
        itemDelegateFactory = itemDelegateFactory,
        isIdsEnabled = isIdsEnabled
    )
}
