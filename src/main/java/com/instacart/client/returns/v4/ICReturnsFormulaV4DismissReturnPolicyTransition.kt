package com.instacart.client.returns.v4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Clears returnPolicy from the state; no other field is changed.
 */
internal object ICReturnsFormulaV4DismissReturnPolicyTransition : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, Unit> {
  override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(event: Unit): Transition.Result<ICReturnsFormulaV4.State> {
    return transition(state.copy(
      returnPolicyData = null,
    ))
  }
}
