package com.instacart.client.home

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object HeaderFlagTransition : Transition<ICHomeFormula.Input, ICHomeFormula.State, Boolean> {
  override fun TransitionContext<ICHomeFormula.Input, ICHomeFormula.State>.toResult(
      booleanValue: Boolean
  ): Transition.Result<ICHomeFormula.State> {
    // The header reports whether the status bar over it should be light.
    return transition(state.copy(isLightStatusBar = booleanValue))
  }
}
