/*
 * Builds the condensed list section as a flat list of rows: an optional header, an optional
 * placement, the carousel and a trailing divider.
 */
package com.instacart.client.containeritem.modules.items

import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselRenderModel
import com.instacart.client.modules.views.ICGeneralRowFactory

internal class ICCondensedItemListSectionDecoratorImpl : ICCondensedItemListSectionDecorator {
    override fun decorate(
        rowFactory: ICGeneralRowFactory,
        compositeHeaderRenderModel: ICItemSectionHeaderRenderModel?,
        itemPlacementRenderModel: ICItemPlacementRenderModel?,
        itemCarouselRenderModel: ICItemCarouselRenderModel
    ): List<Any> {
        // filterNotNull drops a missing header or placement and keeps the order; the divider id
        // comes from the carousel key, so key "k1" gives "divider-k1".
        return listOf(
            compositeHeaderRenderModel,
            itemPlacementRenderModel,
            itemCarouselRenderModel,
            rowFactory.createDefaultDivider(id = "divider-${itemCarouselRenderModel.key}"),
        ).filterNotNull()
    }
}
