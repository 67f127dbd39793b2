package com.instacart.client.returns.v4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Clears returnReasons from the state; no other field is changed.
 */
internal object ICReturnsFormulaV4DismissReturnReasonsTransition : Transition<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State, Unit> {
  override fun TransitionContext<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>.toResult(event: Unit): Transition.Result<ICReturnsFormulaV4.State> {
    return transition(state.copy(
      reasonSelectionState = null,
    ))
  }
}
