package com.instacart.client.home.categories

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.ui.recyclerview.ICCarouselStateRenderViewFactory

/**
 * Holds the delegate and carousel factories that the row view factory reads when building each
 * row.
 */
class ICHomeCategoriesRowDelegateFactoryImpl(
    val trackableDelegateFactory: ICTrackableRowDelegateFactory,
    val homeCategoryDelegateFactory: ICHomeCategoryDelegateFactory,
    val homeCategoryLoadingDelegateFactory: ICHomeCategoryLoadingDelegateFactoryImpl,
    val carouselRenderViewFactory: ICCarouselStateRenderViewFactory
) : ICHomeCategoriesRowDelegateFactory
