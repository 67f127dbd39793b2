package com.instacart.client.itemdetail.container

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.itemdetail.fullscreen.ICAddItemToOrderInProgressAdapterDelegate
import com.instacart.client.itemdetail.fullscreen.ICItemRegularPriceRowRenderModel
import com.instacart.client.itemdetail.fullscreen.ICItemRegularPriceRowViewFactory
import com.instacart.client.itemdetail.fullscreen.ICItemSalePriceRowInstanceFactory
import com.instacart.client.itemdetail.fullscreen.ICItemSalePriceRowRenderModel
import com.instacart.client.itemdetail.fullscreen.ICItemPromotionAdapterDelegate
import com.instacart.client.itemratings.delegates.ICItemDetailRatingSummaryDelegateFactory
import com.instacart.client.modules.items.details.ICItemDetailImageCarouselAdapterDelegate
import com.instacart.client.modules.items.details.ICItemDetailTitleSectionAdapterDelegate
import com.instacart.client.itemratings.delegates.ICItemDetailReviewDelegateFactory
import com.instacart.client.itemratings.delegates.ICItemDetailReviewHeaderDelegateFactory
import com.instacart.client.items.ICBadgeRendererFactory
import com.instacart.client.itemvariants.delegates.ICItemVariantThumbnailRowDelegateFactory
import com.instacart.client.ui.delegates.ICBottomShadowAdapterDelegate
import com.instacart.client.ui.delegates.ICTabLayoutAdapterDelegateFactory
import com.instacart.client.ui.disclaimer.ICDisclaimerDelegateFactory
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate
import javax.inject.Provider

/**
 * Builds the item detail rows that the container grid does not know by itself: image carousel,
 * title, price rows, bottom shadow, promotion,
 * ratings and reviews, variant thumbnails, tabs, the disclaimer and the add-to-order row.
 */
class ICItemDetailContainerDelegateProvider(
    private val weightsMeasuresDelegateFactory: ICWeightsMeasuresV2DelegateFactory,
    private val badgeRendererFactory: Provider<ICBadgeRendererFactory>,
    private val ratingSummaryDelegateFactory: ICItemDetailRatingSummaryDelegateFactory,
    private val reviewHeaderDelegateFactory: ICItemDetailReviewHeaderDelegateFactory,
    private val reviewDelegateFactory: ICItemDetailReviewDelegateFactory,
    private val variantThumbnailRowDelegateFactory: ICItemVariantThumbnailRowDelegateFactory,
    private val tabLayoutDelegateFactory: ICTabLayoutAdapterDelegateFactory,
    private val disclaimerDelegateFactory: ICDisclaimerDelegateFactory,
) {

    /**
     * A new set of delegates on every call, so each grid owns its own; [isIdsEnabled] picks the
     * design-system look of the promotion row.
     */
    fun createExtraAdapterDelegates(isIdsEnabled: Boolean): List<ICAdapterDelegate<*, *>> {
        return listOf(
            ICItemDetailImageCarouselAdapterDelegate(isIdsEnabled),
            ICItemDetailTitleSectionAdapterDelegate(isIdsEnabled),
            ICAdapterDelegate.builder(ICItemRegularPriceRowRenderModel::class.java).build(ICItemRegularPriceRowViewFactory()),
            ICAdapterDelegate.builder(ICItemSalePriceRowRenderModel::class.java).build(ICItemSalePriceRowInstanceFactory()),
            ICBottomShadowAdapterDelegate(),
            ICItemPromotionAdapterDelegate(badgeRendererFactory.get(), isIdsEnabled),
            // the ratings and reviews module's own rows: its section title, rows and dividers
            ICSectionAdapterDelegate(),
            ICRowAdapterDelegate(),
            ICDividerRenderModel.Delegate(),
            ratingSummaryDelegateFactory.createDelegate(),
            reviewHeaderDelegateFactory.createDelegate(),
            reviewDelegateFactory.createDelegate(),
            variantThumbnailRowDelegateFactory.createDelegate(),
            tabLayoutDelegateFactory.createDelegate(),
            disclaimerDelegateFactory.delegate(),
            ICAddItemToOrderInProgressAdapterDelegate(),
        )
    }
}
