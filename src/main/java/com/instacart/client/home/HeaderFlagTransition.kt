package com.instacart.client.home

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object HeaderFlagTransition : Transition<ICHomeFormula.Input, ICHomeFormula.State, Boolean> {
  override fun TransitionContext<ICHomeFormula.Input, ICHomeFormula.State>.toResult(
      booleanValue: Boolean
  ): Transition.Result<ICHomeFormula.State> {
    // Sets the refreshing flag straight from the emitted boolean value.
    return transition(state.copy(isRefreshing = booleanValue))
  }
}
