/*
 * Side effect that, on execute, wraps the captured retailer id in a storefront navigation request
 * and passes it to the home input's navigateToRetailerStorefront callback.
 */
package com.instacart.client.home

import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ContentConfigNavigateEffects(
  private val formula: ICHomeFormula,
  private val context: TransitionContext<ICHomeFormula.Input, ICHomeFormula.State>,
  private val retailerId: String
) : Effects {
  override fun execute() {
    context.input.navigateToRetailerStorefront.invoke(
        ICHomeFormula.ICNavigateToRetailerStorefront(retailerId)
    )
  }
}
