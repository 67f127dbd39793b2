/*
 * Groups the delegate factories the promoted carousel view builder needs: the item card, scroll
 * state, trackable row and creative item card factories.
 */
package com.instacart.client.promotedaisles

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardPADelegateFactory
import com.instacart.client.ui.recyclerview.ICCarouselStateRenderViewFactory

class ICPromotedItemCardCarouselDelegateFactory(
    val itemCardPADeleteFactory: ICItemCardPADelegateFactory,
    val carouselStateRenderViewFactory: ICCarouselStateRenderViewFactory,
    val trackableDelegateFactory: ICTrackableRowDelegateFactory,
    val creativeItemCardDelegateFactory: ICCreativeItemCardAdapterDelegateFactory
)
