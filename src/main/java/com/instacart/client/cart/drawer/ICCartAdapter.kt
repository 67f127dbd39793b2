/*
 * Recycler adapter for the cart drawer that maps each render model type to the view delegate that
 * draws it, and keeps a diff manager for comparing rows. Construction registers delegates for the
 * empty-cart module, retailer and group-cart headers, banners, cart items, an item carousel and
 * its header, inline discounts, placements, coupon and recurring-order rows, the general module
 * delegates and the items header. The column config and the general delegate factory must be their
 * concrete Impl classes, because both are cast.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.api.cart.ICCartInlineDiscountModule
import com.instacart.client.cart.ICCartCouponHeaderDelegate
import com.instacart.client.cart.model.ICCartActionableAwarenessBannerAdapterDelegate
import com.instacart.client.cart.model.ICCartEmptyModuleRenderModel
import com.instacart.client.containeritem.carousel.ICItemCarouselAdapterDelegateFactory
import com.instacart.client.containeritem.carousel.ICItemCarouselHeaderAdapterDelegate
import com.instacart.client.containeritem.carousel.ICItemCarouselHeaderAdapterDelegateFactory
import com.instacart.client.containeritem.grid.ICContainerGridColumnConfig
import com.instacart.client.containeritem.grid.ICContainerGridColumnConfigImpl
import com.instacart.client.containers.ui.ICGeneralAdapterDelegateFactory
import com.instacart.client.containers.ui.ICGeneralAdapterDelegateFactoryImpl
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.modules.cart.ICCartRetailerHeaderRenderModel
import com.instacart.client.modules.cart.ICGroupCartSecondHeaderRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableViewDelegate
import com.instacart.library.util.ILDisplayUtils

class ICCartAdapter(
    val columnConfig: ICContainerGridColumnConfig,
    factory: ICGeneralAdapterDelegateFactory,
    carouselFactory: ICItemCarouselAdapterDelegateFactory,
    carouselHeaderFactory: ICItemCarouselHeaderAdapterDelegateFactory
) : ICSimpleDelegatingAdapter() {
    // Differs keyed by the render model type they compare
    val diffManager = ICTypedDiffManager {
        // Rows of these types use their own Differ; ICIdentifiable rows use the generic
        // ICIdentifiableDiffer registered below.
        register(ICCartEmptyModuleRenderModel::class, ICCartEmptyModuleRenderModel.Differ)
        register(ICCartRetailerHeaderRenderModel::class, ICCartRetailerHeaderRenderModel.Differ)
        register(ICGroupCartSecondHeaderRenderModel::class, ICGroupCartSecondHeaderRenderModel.Differ)
        register(ICIdentifiable::class, ICIdentifiableDiffer)
    }

    init {
        registerDelegate(
            ICBindableViewDelegate<ICCartEmptyModuleRenderModel>(ICCartEmptyModuleRenderModel::class, R.layout.ic__module_view_empty_cart)
        )

        registerDelegate(
            ICBindableViewDelegate<ICCartRetailerHeaderRenderModel>(ICCartRetailerHeaderRenderModel::class, R.layout.ic__module_view_retailer_header)
        )

        registerDelegate(
            ICBindableViewDelegate<ICGroupCartSecondHeaderRenderModel>(ICGroupCartSecondHeaderRenderModel::class, R.layout.ic__module_view_group_cart_second_header)
        )

        registerDelegate(ICCartActionableAwarenessBannerAdapterDelegate())

        registerDelegate(ICCartItemViewAdapterDelegate())
        // Casts to the Impl type to reach itemColumnCount; any other ICContainerGridColumnConfig
        // throws ClassCastException here.
        val gridConfig = columnConfig as ICContainerGridColumnConfigImpl
        // Carousel sizing example: with itemColumnCount 3 on a 1080 px screen, itemCount is 4 and
        // each item is 1080 / 3.5 = 308 px after truncation, so three and a half items fit across
        // the screen.
        registerDelegate(carouselFactory.createCarouselDelegate(
            itemCount = gridConfig.itemColumnCount + 1,
            itemWidth = (ILDisplayUtils.getScreenWidth() / (gridConfig.itemColumnCount + 0.5f)).toInt()
        ))
        registerDelegate(ICItemCarouselHeaderAdapterDelegate())

        registerDelegate(
            ICBindableViewDelegate<ICCartInlineDiscountModule>(ICCartInlineDiscountModule::class, R.layout.ic__module_view_cart_inline_discount)
        )

        registerDelegate(ICCartFreeDeliveryPlacementDelegate())
        registerDelegate(ICCartTimeSavedPlacementDelegate())
        registerDelegate(ICCartCouponHeaderDelegate())
        registerDelegate(ICCartRecurringOrderBannerDelegate())
        // The same cast rule applies as for the column config: only
        // ICGeneralAdapterDelegateFactoryImpl supplies the shared module delegates.
        registerDelegates((factory as ICGeneralAdapterDelegateFactoryImpl).createDelegates())
        registerDelegate(ICCartItemsHeaderRenderModel.Delegate())
    }
}
