/*
 * Groups the RecyclerView adapter delegate factories used by the storefront into one object that
 * can be injected and passed around whole. It has no behavior of its own, and consumers read the
 * factory they need from its properties. The storefront dependencies expose one instance through
 * storefrontAdapterFactory().
 */
package com.instacart.client.storefront

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.announcementbanner.delegate.ICHomeBannerCarouselDelegateFactory
import com.instacart.client.doubledecker.ICDoubleDeckerAdapterDelegateFactory
import com.instacart.client.recipes.ui.adapters.ICImageRecipeCarouselDelegateFactory
import com.instacart.client.ui.delegates.ICSimpleCardCollectionCarouselDelegateFactory
import com.instacart.client.ui.delegates.ICSingleLineLockupRowDelegateFactory
import com.instacart.client.ui.delegates.ICTileCarouselDelegateFactory
import com.instacart.client.ui.delegates.ICTileColumnAdapterDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardGridDelegateFactory
import com.instacart.client.ui.slimbanner.ICSlimTextBannerDelegateFactory

/**
 * All eleven properties are public read-only vals set only through the constructor. Adding a row
 * type means adding a parameter here and updating every place that builds this class.
 */
class ICStorefrontAdapterFactory(
    val itemCarouselDelegateFactory: ICItemCardCarouselDelegateFactory,
    val itemGridDelegateFactory: ICItemCardGridDelegateFactory,
    val trackableDelegateFactory: ICTrackableRowDelegateFactory,
    val singleLineLockupRowDelegateFactory: ICSingleLineLockupRowDelegateFactory,
    val tileCarouselDelegateFactory: ICTileCarouselDelegateFactory,
    val simpleCardCollectionCarouselDelegateFactory: ICSimpleCardCollectionCarouselDelegateFactory,
    val tileColumnDelegateFactory: ICTileColumnAdapterDelegateFactory,
    val recipeCardCarouselDelegateFactory: ICImageRecipeCarouselDelegateFactory,
    val slimTextBannerDelegateFactory: ICSlimTextBannerDelegateFactory,
    val doubleDeckerDelegateFactory: ICDoubleDeckerAdapterDelegateFactory,
    val bannerCarouselDelegateFactory: ICHomeBannerCarouselDelegateFactory,
)
