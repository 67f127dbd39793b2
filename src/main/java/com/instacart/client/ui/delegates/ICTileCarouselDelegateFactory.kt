package com.instacart.client.ui.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * Supplies the list delegate that shows a horizontal carousel of tiles.
 */
interface ICTileCarouselDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICTileCarouselRenderModel>
}
