/*
 * Collects the general row factory, the formulas for each tab type and the carousel factory that
 * the tab module formula reads while building its grid. It holds no logic of its own, and each
 * property is read directly where a grid registration or a row needs it.
 */
package com.instacart.client.modules.items.details.tabs

import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselFactory
import com.instacart.client.modules.items.details.ICProductAttributeModuleFormula
import com.instacart.client.modules.views.ICGeneralRowFactory

class ICItemDetailsTabRowFactory(
  val rowFactory: ICGeneralRowFactory,
  val reviewsFormula: ICItemDetailReviewsTabFormula,
  val alcoholDetailsTabFormula: ICItemDetailAlcoholDetailsTabFormula,
  val alcoholDetailsAndRatingDescriptionTabFormula: ICItemDetailAlcoholDetailsAndRatingDescriptionTabFormula,
  val meatAndSeafoodDetailsTabFormula: ICItemDetailMeatAndSeafoodDetailsTabFormula,
  val productAttributeModuleFormula: ICProductAttributeModuleFormula,
  val carouselFactory: ICItemCarouselFactory
)
