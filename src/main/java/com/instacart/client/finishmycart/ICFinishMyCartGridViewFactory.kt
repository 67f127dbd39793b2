/*
 * Bundles the grid view factory and the item, carousel and carousel-header delegate factories into
 * one object, which the contract fetches from the view context and hands to the screen.
 */
package com.instacart.client.finishmycart

import com.instacart.client.containeritem.carousel.ICItemCarouselAdapterDelegateFactory
import com.instacart.client.containeritem.carousel.ICItemCarouselHeaderAdapterDelegateFactory
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.items.delegates.ICItemDelegateFactory

class ICFinishMyCartGridViewFactory(
    val gridViewFactory: ICContainerGridViewFactory,
    val itemCarouselAdapterDelegateFactory: ICItemCarouselAdapterDelegateFactory,
    val itemDelegateFactory: ICItemDelegateFactory,
    val itemCarouselHeaderContainerDelegateFactory: ICItemCarouselHeaderAdapterDelegateFactory
) {

}
