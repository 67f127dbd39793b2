package com.instacart.client.collections

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.flashsale.ICFlashSaleSectionRowDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardBDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory

/**
 * Holds the row delegate factories for item cards, item carousels, trackable rows and flash sale
 * sections, kept together so one value can be passed around.
 */
class ICCollectionsAdapterFactory(
    val itemCardDelegateFactory: ICItemCardBDelegateFactory,
    val itemCarouselDelegateFactory: ICItemCardCarouselDelegateFactory,
    val trackableDelegateFactory: ICTrackableRowDelegateFactory,
    val flashSaleRowDelegateFactory: ICFlashSaleSectionRowDelegateFactory
)
