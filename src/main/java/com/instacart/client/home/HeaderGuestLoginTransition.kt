/*
 * Stateless transition for a header event that carries no data; it sets no new state and returns
 * an effect that calls the input's guest login navigation.
 */
package com.instacart.client.home

import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object HeaderGuestLoginTransition : Transition<ICHomeFormula.Input, ICHomeFormula.State, Unit> {
  override fun TransitionContext<ICHomeFormula.Input, ICHomeFormula.State>.toResult(
      unit: Unit
  ): Transition.Result<ICHomeFormula.State> {
    return transition(Effects { input.navigateToGuestLogin.invoke() })
  }
}
