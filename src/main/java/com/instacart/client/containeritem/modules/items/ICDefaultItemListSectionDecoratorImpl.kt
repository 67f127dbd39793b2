/*
 * Builds the flat row list for one item-list section: optional top margin and card shadow, the
 * header, an optional placement row, then the carousel and a bottom card shadow.
 */
package com.instacart.client.containeritem.modules.items

import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselRenderModel
import com.instacart.client.modules.views.ICGeneralRowFactory

class ICDefaultItemListSectionDecoratorImpl : ICDefaultItemListSectionDecorator {
  override fun decorate(
      rowFactory: ICGeneralRowFactory,
      model: ICItemSectionHeaderRenderModel?,
      placementModel: ICItemPlacementRenderModel?,
      carouselModel: ICItemCarouselRenderModel
  ): List<Any> {
    // With no header, only the carousel and bottom shadow are returned, and the placement model is
    // dropped even when it is non-null.
    val rows: MutableList<Any> = if (model == null) {
      mutableListOf<Any>()
    } else {
      // Null placement is filtered out here.
      listOfNotNull(
          if (model.shouldIncludeTopSpacing) rowFactory.createMarginOfDp(model.toString()) else null,
          if (model.shouldIncludeTopSpacing) rowFactory.createTopCardShadow() else null,
          model,
          placementModel
      ).toMutableList<Any>()
    }
    rows.add(carouselModel)
    rows.add(rowFactory.createBottomCardShadow())
    return rows
  }
}
