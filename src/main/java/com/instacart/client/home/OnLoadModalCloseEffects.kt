/*
 * Effect that calls the split tender input's onClose; the star projection accepts a context with
 * any state type.
 */
package com.instacart.client.home

import com.instacart.client.orderstatus.splittender.ICOrderStatusSplitTenderFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class OnLoadModalCloseEffects(
    private val context: TransitionContext<ICOrderStatusSplitTenderFormula.Input, *>
) : Effects {
  override fun execute() {
    context.input.onClose()
  }
}
