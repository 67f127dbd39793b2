/*
 * Contract for turning an item carousel into a flat list of rows, with an optional section header
 * and optional placement model, using the given row factory.
 */
package com.instacart.client.containeritem.modules.items

import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselRenderModel
import com.instacart.client.modules.views.ICGeneralRowFactory

interface ICItemsListSectionProviderDecorator {
    fun decorate(
        rowFactory: ICGeneralRowFactory,
        header: ICItemSectionHeaderRenderModel?,
        payload: ICItemPlacementRenderModel?,
        carousel: ICItemCarouselRenderModel
    ): List<Any>
}
