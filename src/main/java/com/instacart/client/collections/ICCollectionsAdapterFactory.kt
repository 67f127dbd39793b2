/*
 * Builds the delegating adapter for collection screens by combining delegates from four injected
 * factories with ones made here for aisle headers, filter rows and the loading-more row. One item
 * card config is passed to every card and carousel delegate, so single cards, lockups and
 * carousels share the same card settings. The class keeps only the factories, so create can be
 * called for each screen with its own config.
 */
package com.instacart.client.collections

import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.flashsale.ICFlashSaleSectionRowDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardBDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardCarouselDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.design.delegates.ICDividerAdapterDelegate
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.delegates.ICSectionAdapterDelegate

class ICCollectionsAdapterFactory(
    val itemCardDelegateFactory: ICItemCardBDelegateFactory,
    val itemCarouselDelegateFactory: ICItemCardCarouselDelegateFactory,
    val trackableDelegateFactory: ICTrackableRowDelegateFactory,
    val flashSaleRowDelegateFactory: ICFlashSaleSectionRowDelegateFactory
) {

    /**
     * The collection screens' adapter: item cards and their lockups, item carousels (plain and
     * tracked), flash sale rows, aisle headers, filter rows, the loading more row, sections,
     * spaces, rows and dividers.
     */
    fun create(itemCardConfig: ICItemCardConfig): ICSimpleDelegatingAdapter {
        // The carousel delegate is created twice from the same config, once plain and once passed
        // through the trackable factory's decorate, so both forms are registered. Each local
        // delegate comes from the builder, given its render model class and then a binder or view
        // factory.
        return ICSimpleDelegatingAdapter.build(
            itemCardDelegateFactory.createDelegate(itemCardConfig),
            itemCardDelegateFactory.createLockupDelegate(itemCardConfig),
            itemCarouselDelegateFactory.createDelegate(itemCardConfig),
            trackableDelegateFactory.decorate(itemCarouselDelegateFactory.createDelegate(itemCardConfig)),
            flashSaleRowDelegateFactory.createDelegate(),
            ICAdapterDelegate.builder(ICAisleHeaderRenderModel::class.java).build(ICAisleHeaderRenderModelDelegateBinder()),
            ICAdapterDelegate.builder(ICFilterRowRenderModel::class.java).build(ICFilterRowViewInstanceFactory()),
            ICAdapterDelegate.builder(ICCollectionsLoadingMoreRenderModel::class.java).build(ICCollectionsLoadingMoreViewFactory()),
            ICSectionAdapterDelegate(),
            ICSpaceAdapterDelegate(),
            ICRowAdapterDelegate(),
            ICDividerAdapterDelegate.build()
        )
    }
}
