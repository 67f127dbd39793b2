package com.instacart.client.ui.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate

/**
 * Supplies the delegate of a horizontal carousel of simple cards.
 */
interface ICSimpleCardCollectionCarouselDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICSimpleCardCollectionCarouselRenderModel>
}
