package com.instacart.client.home

import com.instacart.client.home.actions.ICNavigateToChangeLocation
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
    // The header's location button opens the change-location flow; before the layout has loaded
    // it carries no home load id.
    return transition(Effects { input.navigateToChangeLocation(ICNavigateToChangeLocation(layoutEvent.contentOrNull()?.homeLoadId)) })
  }
}
