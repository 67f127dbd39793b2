/*
 * Declares a formula that turns a title and a condensed-title permission into a top-bar
 * configurator.
 */
package com.instacart.client.shop.topbar

import com.instacart.design.atoms.Text
import com.instacart.formula.IFormula

interface ICShopTopBarFormula : IFormula<ICShopTopBarFormula.Input, ICShopTopBarConfigurator> {
  data class Input(
      val title: Text,
      val condensedTitleAllowed: Boolean = true
  )
}
