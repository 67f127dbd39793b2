package com.instacart.client.itemdetailsv4.ui.price

import com.instacart.client.items.ICBadgeRendererFactory

/**
 * Holds the badge renderer factory that ICDealPriceBindRenderer uses to style the deal label.
 */
class ICDealPriceDelegateFactoryImpl(
    val badgeRendererFactory: ICBadgeRendererFactory
) : ICDealPriceDelegateFactory
