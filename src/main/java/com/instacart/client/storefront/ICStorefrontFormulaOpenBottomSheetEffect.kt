/*
 * Defines a singleton effect whose execute does nothing.
 */
package com.instacart.client.storefront

import com.instacart.formula.Effects

object ICStorefrontFormulaOpenBottomSheetEffect : Effects {
  override fun execute() {
  }
}
