/*
 * Stateless transition for the header search event; it sets no new state and returns an effect
 * that calls the input's search navigation callback when run.
 */
package com.instacart.client.home

import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object HeaderSearchTransition : Transition<ICHomeFormula.Input, ICHomeFormula.State, Unit> {
  override fun TransitionContext<ICHomeFormula.Input, ICHomeFormula.State>.toResult(
      unit: Unit): Transition.Result<ICHomeFormula.State> {

    return transition(Effects {
      input.onNavigateToSearch.invoke()
    })
  }
}
