/*
 * Bundles the view-side factories that a combo screen uses to build its grid, item rows and item
 * carousels with their headers. The holder does no work itself, and callers read each factory from
 * its public property.
 */
package com.instacart.client.orderahead.combo

import com.instacart.client.containeritem.carousel.ICItemCarouselAdapterDelegateFactory
import com.instacart.client.containeritem.carousel.ICItemCarouselHeaderAdapterDelegateFactory
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.items.delegates.ICItemDelegateFactory

class ICConfigurableItemComboContainerViewFactory (
    val gridViewFactory: ICContainerGridViewFactory,
    val itemDelegateFactory: ICItemDelegateFactory,
    val itemCarouselAdapterDelegateFactory: ICItemCarouselAdapterDelegateFactory,
    val itemCarouselHeaderContainerDelegateFactory: ICItemCarouselHeaderAdapterDelegateFactory,
)
