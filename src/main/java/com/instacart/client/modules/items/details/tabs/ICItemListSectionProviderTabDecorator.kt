/*
 * Lays out an item-list section inside an item-detail tab by returning its header, placement and
 * carousel rows as a plain list, with no extra wrapping rows. The tab module formula passes this
 * object to the carousel list provider as the decorator for item lists in tabs.
 */
package com.instacart.client.modules.items.details.tabs

import com.instacart.client.containeritem.modules.items.ICItemPlacementRenderModel
import com.instacart.client.containeritem.modules.items.ICItemSectionHeaderRenderModel
import com.instacart.client.containeritem.modules.items.ICItemsListSectionProviderDecorator
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselRenderModel
import com.instacart.client.modules.views.ICGeneralRowFactory

object ICItemListSectionProviderTabDecorator : ICItemsListSectionProviderDecorator {
  /**
   * For example, a section with no header and no placement produces a list holding only the
   * carousel model.
   */
  override fun decorate(
    rowFactory: ICGeneralRowFactory,
    sectionHeaderModel: ICItemSectionHeaderRenderModel?,
    placementModel: ICItemPlacementRenderModel?,
    carouselModel: ICItemCarouselRenderModel
  ): List<Any> {
    // Rows come in the order header, placement, carousel, with missing ones dropped.
    return listOf(sectionHeaderModel, placementModel, carouselModel).filterNotNull()
  }
}
