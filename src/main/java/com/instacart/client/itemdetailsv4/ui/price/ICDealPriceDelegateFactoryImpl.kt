package com.instacart.client.itemdetailsv4.ui.price

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.items.ICBadgeRendererFactory

/**
 * Holds the badge renderer factory that ICDealPriceBindRenderer uses to style the deal label.
 */
class ICDealPriceDelegateFactoryImpl(
    val badgeRendererFactory: ICBadgeRendererFactory
) : ICDealPriceDelegateFactory {
    /**
     * The row is inflated by ICDealPriceViewFactory, which styles the deal label with this
     * factory's badge renderer.
     */
    override fun createDelegate(): ICItemDelegate<ICDealPriceRenderModel> =
        ICAdapterDelegate.builder(ICDealPriceRenderModel::class.java).build(ICDealPriceViewFactory(this))
}
