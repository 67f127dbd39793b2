package com.instacart.client.home

import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

class HeaderLayoutTransition(
    private val layoutEvent: UCT<ICHomeBootstrapFormula.HomeResponse>
) : Transition<ICHomeFormula.Input, ICHomeFormula.State, Unit> {
  override fun TransitionContext<ICHomeFormula.Input, ICHomeFormula.State>.toResult(
      unit: Unit
  ): Transition.Result<ICHomeFormula.State> {
    // When the layout has no data or no cart config, nothing is sent and the header keeps its
    // current menu items.
    return transition(Effects { layoutEvent.dataOrNull()?.configShoppingCart?.let { input.onUpdateHeaderMenuItems.invoke(it) } })
  }
}
