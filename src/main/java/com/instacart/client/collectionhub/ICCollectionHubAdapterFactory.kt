/*
 * Groups the seven delegate factories that the hub's list rows are built from into one
 * constructor-injected holder. It has no behavior of its own: callers read each factory from its
 * public property.
 */
package com.instacart.client.collectionhub

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.collectionhub.childcollections.ICCollectionHubChildCollectionCtaDelegateFactory
import com.instacart.client.collectionhub.overviewtab.ICCollectionHubPlacementHeaderDelegateFactoryImpl
import com.instacart.client.flashsale.ICFlashSaleSectionRowDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardGridDelegateFactory
import com.instacart.client.ui.valuepropbanner.ICValuePropBannerDelegateFactory

/**
 * Only the carousel, grid, flash sale, value prop banner and trackable row factories are also
 * exposed by ICCollectionHubFeatureFactory.Component. The placement header and child collection
 * CTA factories are not exposed there.
 */
class ICCollectionHubAdapterFactory(
    val itemCardCarouselDelegateFactory: ICItemCardCarouselDelegateFactory,
    val itemCardGridDelegateFactory: ICItemCardGridDelegateFactory,
    val flashSaleSectionRowDelegateFactory: ICFlashSaleSectionRowDelegateFactory,
    val valuePropBannerDelegateFactory: ICValuePropBannerDelegateFactory,
    val placementHeaderDelegateFactory: ICCollectionHubPlacementHeaderDelegateFactoryImpl,
    val childCollectionCtaDelegateFactory: ICCollectionHubChildCollectionCtaDelegateFactory,
    val trackableRowDelegateFactory: ICTrackableRowDelegateFactory
)
