/*
 * Each createDelegate call returns a new delegate whose views come from a fresh
 * ICTileCarouselViewInstanceFactory.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * Builds the tile carousel delegate from [ICTileCarouselViewInstanceFactory].
 */
class ICTileCarouselAdapterDelegateFactoryImpl : ICTileCarouselDelegateFactory {
    /**
     * Unlike the other factories here, this one sets no differ or span count on the builder.
     */
    override fun createDelegate(): ICAdapterDelegate<*, ICTileCarouselRenderModel> =
        ICAdapterDelegate.builder<ICTileCarouselRenderModel>().build(ICTileCarouselViewInstanceFactory())
}
