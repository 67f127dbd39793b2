package com.instacart.client.promotedaisles

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder

/**
 * Builds the delegate for the creative card that leads the promoted-aisles carousel.
 */
class ICCreativeItemCardAdapterDelegateFactory {
    /**
     * The view comes from ICCreativeItemCardViewFactory; CreativeItemCardDiffer rebinds the card
     * in place when its contents change.
     */
    fun createDelegate(): ICItemDelegate<ICCreativeItemCard> =
        ICAdapterDelegate.builder<ICCreativeItemCard>(differ = CreativeItemCardDiffer())
            .build(ICCreativeItemCardViewFactory())
}
