/*
 * Contract for producing the adapter delegate that renders an ICCarouselRenderModel of retailer
 * collection cards.
 */
package com.instacart.client.retailercollections

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.ui.carouselcard.ICCarouselRenderModel

interface ICRetailerCollectionCarouselDelegateFactory {
    fun createDelegate(): ICAdapterDelegate<*, ICCarouselRenderModel>
}
