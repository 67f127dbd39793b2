/*
 * Bundles the four delegate factories the screen uses to build its list adapter once an item card
 * config arrives; it only holds them and does no work itself.
 */
package com.instacart.client.youritems

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardBDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardCDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory

class ICYourItemsAdapterFactory(
    val itemCardBDelegateFactory: ICItemCardBDelegateFactory,
    val itemCardCDelegateFactory: ICItemCardCDelegateFactory,
    val itemCarouselDelegateFactory: ICItemCardCarouselDelegateFactory,
    val trackableDelegateFactory: ICTrackableRowDelegateFactory
)
