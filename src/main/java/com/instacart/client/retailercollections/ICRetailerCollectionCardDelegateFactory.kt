package com.instacart.client.retailercollections

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.ui.carouselcard.ICCarouselCard

/**
 * Creates the adapter delegate that renders retailer collection cards.
 */
interface ICRetailerCollectionCardDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICCarouselCard<ICRetailerCollectionCardRenderModel>>
}
