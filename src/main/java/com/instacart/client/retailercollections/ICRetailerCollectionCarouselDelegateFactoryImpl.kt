/*
 * Builds the carousel delegate by passing the generic card carousel factory a one-item list that
 * holds the retailer collection card delegate, so the carousel renders its cards through that
 * delegate.
 */
package com.instacart.client.retailercollections

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.ui.carouselcard.ICCardCarouselDelegateFactory
import com.instacart.client.ui.carouselcard.ICCarouselRenderModel

class ICRetailerCollectionCarouselDelegateFactoryImpl(
    val cardCarouselDelegateFactory: ICCardCarouselDelegateFactory,
    val retailerCollectionDelegateFactory: ICRetailerCollectionCardDelegateFactory
) : ICRetailerCollectionCarouselDelegateFactory {

    /**
     * A new card delegate is created on each call, so no two carousel delegates share one.
     */
    override fun createDelegate(): ICAdapterDelegate<*, ICCarouselRenderModel> {
        return cardCarouselDelegateFactory.createDelegate(
            listOf(retailerCollectionDelegateFactory.createDelegate())
        )
    }
}
