package com.instacart.client.collections.featureditems

import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.Section

/**
 * Puts the featured items carousel under its title, with the disclaimer as subtitle.
 */
class ICFeaturedItemsListRenderModelGenerator {

  /**
   * A carousel without rows renders nothing, so no header is left on its own.
   */
  fun createRenderModel(
    carouselTitle: String,
    carouselDisclaimer: String?,
    itemCardCarouselOutput: ICItemCardLayoutFormula.Output
  ): ICFeaturedItemsListRenderModel {
    val rows = itemCardCarouselOutput.rows.orEmpty()
    if (rows.isEmpty()) return ICFeaturedItemsListRenderModel.EMPTY
    val header = Section(
      id = "featured items header $carouselTitle",
      titleTextStyle = R.style.ds_subtitle_large,
      title = carouselTitle,
      spacing = Section.Spacing.CLASSIC,
      subtitle = carouselDisclaimer?.takeIf { it.isNotBlank() }
    )
    return ICFeaturedItemsListRenderModel(list = listOf(header) + rows)
  }
}
