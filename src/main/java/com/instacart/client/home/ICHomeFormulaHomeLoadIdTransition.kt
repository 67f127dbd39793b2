package com.instacart.client.home

import com.instacart.client.home.analytics.ICHomeLoadId
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Transition that passes the home load id of the response to the input
 */
class ICHomeFormulaHomeLoadIdTransition<Input : ICHomeFormula.Input, State : Any, Event : Any>(
    private val homeResponse: ICHomeBootstrapFormula.HomeResponse
) : Transition<Input, State, ICHomeLoadId> {
  /**
   * The emitted load id value is unused; the id reported comes from the captured response.
   */
  override fun TransitionContext<Input, State>.toResult(value: ICHomeLoadId): Transition.Result<State> {
    return transition {
      input.onHomeLoadIdGenerated.invoke(homeResponse.homeLoadId.value)
    }
  }
}
