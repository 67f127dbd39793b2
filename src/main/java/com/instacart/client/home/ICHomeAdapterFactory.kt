/*
 * Groups twelve delegate factory instances into one object that can be passed around as a single
 * value. It has no behavior of its own. Each factory comes in through the constructor and is read
 * back through a read-only property of the same name, so whoever builds the home list adapters can
 * take this one object and pick out the factories it needs.
 */
package com.instacart.client.home

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.announcementbanner.delegate.ICHomeBannerCarouselDelegateFactory
import com.instacart.client.home.categories.ICHomeCategoriesRowDelegateFactory
import com.instacart.client.homemodules.ICHomeModulesAdapterDelegateFactory
import com.instacart.client.homemodules.ICHomeModulesLoadingAdapterDelegateFactory
import com.instacart.client.orderstatus.notifications.ICNotificationCarouselDelegateFactory
import com.instacart.client.retailercollections.ICLoadingCardCarouselRowDelegateFactory
import com.instacart.client.retailercollections.ICLoadingRetailerRowDelegateFactory
import com.instacart.client.retailercollections.ICRetailerCollectionCarouselDelegateFactory
import com.instacart.client.ui.delegates.ICCoreDelegateFactory
import com.instacart.client.ui.delegates.ICTileColumnAdapterDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory

/**
 * Every property is internal, so only code in the same module can read it. Each is also a val, so
 * the set of factories is fixed once the object is built. No parameter has a default, so the
 * caller must supply all twelve factories.
 */
class ICHomeAdapterFactory(
    internal val homeModulesAdapterDelegateFactory: ICHomeModulesAdapterDelegateFactory,
    internal val homeModulesLoadingAdapterDelegateFactory: ICHomeModulesLoadingAdapterDelegateFactory,
    internal val homeBannerCarouselDelegateFactory: ICHomeBannerCarouselDelegateFactory,
    internal val coreDelegateFactory: ICCoreDelegateFactory,
    internal val trackableDelegateFactory: ICTrackableRowDelegateFactory,
    internal val loadingRetailerRowDelegateFactory: ICLoadingRetailerRowDelegateFactory,
    internal val loadingCardCarouselRowDelegateFactory: ICLoadingCardCarouselRowDelegateFactory,
    internal val orderNotificationCarouselDelegateFactory: ICNotificationCarouselDelegateFactory,
    internal val retailerCollectionCarouselDelegateFactory: ICRetailerCollectionCarouselDelegateFactory,
    internal val homeCategoriesRowDelegateFactory: ICHomeCategoriesRowDelegateFactory,
    internal val tileColumnDelegateFactory: ICTileColumnAdapterDelegateFactory,
    internal val itemCardCarouselDelegateFactory: ICItemCardCarouselDelegateFactory,
)
