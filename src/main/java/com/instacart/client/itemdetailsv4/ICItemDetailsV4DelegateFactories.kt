package com.instacart.client.itemdetailsv4

import com.instacart.client.itemdetailsv4.ui.coupon.ICItemCouponDelegateFactory
import com.instacart.client.itemdetailsv4.ui.price.ICDealPriceDelegateFactory
import com.instacart.client.items.ICBadgeRendererFactory
import com.instacart.client.itemvariants.delegates.ICItemVariantThumbnailRowDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory

/**
 * The delegate factories the item details screen builds its list adapter from.
 */
class ICItemDetailsV4DelegateFactories(
    val variantThumbnailRowDelegateFactory: ICItemVariantThumbnailRowDelegateFactory,
    val itemCardCarouselDelegateFactory: ICItemCardCarouselDelegateFactory,
    val badgeRendererFactory: ICBadgeRendererFactory,
    val couponDelegateFactory: ICItemCouponDelegateFactory,
    val dealPriceDelegateFactory: ICDealPriceDelegateFactory
)
