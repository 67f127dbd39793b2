/*
 * Runs two effects in order for a Unit event: it pushes Unit to the home init relay and then
 * tracks the view, without passing a new state.
 */
package com.instacart.client.home

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Transition that signals home init and tracks the home view
 */
class ICHomeFormulaHandleInitTransition<Input : Any, State : Any, Event : Any>(
    private val formula: ICHomeFormula
) : Transition<Input, State, Unit> {
  override fun TransitionContext<Input, State>.toResult(value: Unit): Transition.Result<State> = transition {
    formula.homeInitUseCase.relay.accept(Unit)
    formula.analyticsService.track("home.view")
  }
}
