/*
 * Side effect that calls the item details input's onExit with Unit; the star projection accepts a
 * context with any state type.
 */
package com.instacart.client.home

import com.instacart.client.itemdetailsv4.ICItemDetailsV4Formula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ItemDetailsV4ExitEffects(
    private val context: TransitionContext<ICItemDetailsV4Formula.Input, *>
) : Effects {
  override fun execute() {
    context.input.onExit.invoke(Unit)
  }
}
