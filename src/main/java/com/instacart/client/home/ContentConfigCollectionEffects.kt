/*
 * Side effect that asks the home input to open a retailer's storefront and then one of its
 * collections, using the retailer id and slug captured at construction.
 */
package com.instacart.client.home

import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ContentConfigCollectionEffects(
  private val context: TransitionContext<ICHomeFormula.Input, ICHomeFormula.State>,
  private val retailerId: String,
  private val slug: String
) : Effects {
  override fun execute() {
    context.input.onNavigateToStorefrontThenCollection(
        ICHomeFormula.ICNavigateToRetailerCollection(
            retailerId,
            slug
        )
    )
  }
}
