/*
 * Bundles the delegate factories that a category surface list adapter needs: the pills flex
 * layout, loading placeholders for retailer rows, card carousels and retailer collections,
 * trackable rows, retailer collection carousels and express credit back. It only stores them and
 * builds nothing itself, so any adapter setup reads each factory from here.
 */
package com.instacart.client.categorysurface

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.categorysurface.delegates.ICPillsFlexLayoutDelegateFactory
import com.instacart.client.expresscreditback.ICExpressCreditBackAdapterDelegateFactory
import com.instacart.client.retailercollections.ICLoadingCardCarouselRowDelegateFactory
import com.instacart.client.retailercollections.ICLoadingRetailerCollectionsRowDelegateFactory
import com.instacart.client.retailercollections.ICLoadingRetailerRowDelegateFactory
import com.instacart.client.retailercollections.ICRetailerCollectionCarouselDelegateFactory

/**
 * Every property is a val set once at construction, so using a different factory means creating a
 * new instance.
 */
class ICCategorySurfaceAdapterFactory(
    val pillsFlexLayoutDelegateFactory: ICPillsFlexLayoutDelegateFactory,
    val loadingRetailerRowDelegateFactory: ICLoadingRetailerRowDelegateFactory,
    val loadingCardCarouselRowDelegateFactory: ICLoadingCardCarouselRowDelegateFactory,
    val loadingRetailerCollectionsRowDelegateFactory: ICLoadingRetailerCollectionsRowDelegateFactory,
    val trackableDelegateFactory: ICTrackableRowDelegateFactory,
    val retailerCollectionDelegateFactory: ICRetailerCollectionCarouselDelegateFactory,
    val expressCreditBackDelegateFactory: ICExpressCreditBackAdapterDelegateFactory
)
