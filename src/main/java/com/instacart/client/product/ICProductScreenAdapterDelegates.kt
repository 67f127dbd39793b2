/*
 * Groups the delegate factories that ICProductScreen reads through rootView's entry point to build
 * its recycler delegates.
 */
package com.instacart.client.product

import com.instacart.client.containeritem.carousel.ICItemCarouselHeaderAdapterDelegateFactory
import com.instacart.client.itemdetails.delegates.ICProductAttributeDelegateFactory
import com.instacart.client.modules.items.details.ICImageCarouselDelegateFactoryImpl
import com.instacart.client.ui.disclaimer.ICDisclaimerDelegateFactory

/**
 * A plain holder with no behaviour; the screen reads each property by name inside its run block.
 */
class ICProductScreenAdapterDelegates(
    val imageCarouselDelegateFactory: ICImageCarouselDelegateFactoryImpl,
    val productAttributeDelegateFactory: ICProductAttributeDelegateFactory,
    val itemCarouselHeaderContainerDelegateFactory: ICItemCarouselHeaderAdapterDelegateFactory,
    val disclaimerDelegateFactory: ICDisclaimerDelegateFactory,
)
