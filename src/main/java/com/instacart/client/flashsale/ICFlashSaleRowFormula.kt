/*
 * Declares a formula contract that turns an item-selection callback, cross-retailer flag and
 * optional quick-add override into an ICFlashSaleSectionRowRenderModel.
 */
package com.instacart.client.flashsale

import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.item.cards.ICQuickAddDelegate
import com.instacart.formula.IFormula

interface ICFlashSaleRowFormula : IFormula<ICFlashSaleRowFormula.Input, ICFlashSaleSectionRowRenderModel> {
  data class Input(
      val onShowItem: (ICItemV4Selected) -> Unit,
      val crossRetailer: Boolean,
      val quickAddAlternativeAction: ((ICQuickAddDelegate) -> Unit)?,
  )
}
