package com.instacart.client.containers.grid

import android.content.Context
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.containeritem.carousel.ICItemCarouselAdapterDelegateFactory
import com.instacart.client.containeritem.carousel.ICItemCarouselHeaderAdapterDelegateFactory
import com.instacart.client.containeritem.grid.ICContainerGridColumnConfig
import com.instacart.client.containers.banners.ICGraphicsBannerDelegateFactory
import com.instacart.client.containers.banners.ICImageBannerDelegateFactory
import com.instacart.client.containers.ui.ICGeneralAdapterDelegateFactory
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.grid.ICGridFillerViewCreator
import com.instacart.client.items.delegates.ICItemDelegateFactory
import com.instacart.client.modules.items.featured.ICFeaturedItemDelegateFactory
import com.instacart.client.ui.delegates.ICStaticViewAdapterDelegate

/**
 * Makes the adapter delegates of a container grid: the general module rows, items (regular and
 * featured, with their skeletons and the fillers of a grid's last row), item carousels with their headers and the banners, the banners
 * decorated so that their impressions are tracked.
 */
class ICContainerAdapterFactory(
    private val columnConfig: ICContainerGridColumnConfig,
    private val featuredItemDelegateFactory: ICFeaturedItemDelegateFactory,
    private val generalAdapterDelegateFactory: ICGeneralAdapterDelegateFactory,
    private val graphicsBannerDelegateFactory: ICGraphicsBannerDelegateFactory,
    private val itemCarouselAdapterDelegateFactory: ICItemCarouselAdapterDelegateFactory,
    private val itemDelegateFactory: ICItemDelegateFactory,
    private val imageBannerDelegateFactory: ICImageBannerDelegateFactory,
    private val trackableRowDelegateFactory: ICTrackableRowDelegateFactory,
    private val itemCarouselHeaderAdapterDelegateFactory: ICItemCarouselHeaderAdapterDelegateFactory
) {

    fun createDelegates(context: Context, isIdsEnabled: Boolean = false): List<ICAdapterDelegate<*, *>> {
        val carouselItemWidth = itemDelegateFactory.defaultCarouselItemWidth(context)
        return generalAdapterDelegateFactory.createDelegates() + listOf(
            itemDelegateFactory.createItemDelegate(-1, columnConfig.itemColumnCount),
            // the empty cells that pad an item grid's last row
            ICStaticViewAdapterDelegate(102, columnConfig.itemColumnCount, ICGridFillerViewCreator()),
            itemDelegateFactory.skeletonItemDelegate(columnCount = columnConfig.itemColumnCount),
            itemCarouselAdapterDelegateFactory.createCarouselDelegate(columnConfig.itemColumnCount, carouselItemWidth, isIdsEnabled),
            itemCarouselHeaderAdapterDelegateFactory.createDelegate(),
            trackableRowDelegateFactory.decorate(imageBannerDelegateFactory.createDelegate()),
            trackableRowDelegateFactory.decorate(graphicsBannerDelegateFactory.createDelegate())
        )
    }
}
