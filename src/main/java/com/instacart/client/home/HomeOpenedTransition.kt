/*
 * Transition that counts home openings by returning a copy of the state captured at construction
 * with timesHomeOpened raised by one, so 3 becomes 4.
 */
package com.instacart.client.home

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class HomeOpenedTransition(
    private val state: ICHomeFormula.State
) : Transition<ICHomeFormula.Input, ICHomeFormula.State, Unit> {
  /**
   * Any newer state held by the context is replaced by the captured copy plus one.
   */
  override fun TransitionContext<ICHomeFormula.Input, ICHomeFormula.State>.toResult(
      unit: Unit
  ): Transition.Result<ICHomeFormula.State> {
    // uses the captured state, not the context's current state
    return transition(
        this@HomeOpenedTransition.state.copy(
            timesHomeOpened = this@HomeOpenedTransition.state.timesHomeOpened + 1
        )
    )
  }
}
