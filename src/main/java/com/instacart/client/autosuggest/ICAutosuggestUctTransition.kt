/*
 * Transition that stores each cross-retailer id result in state as it arrives, whatever its
 * loading, content or error state, replacing the previous value.
 */
package com.instacart.client.autosuggest

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

object ICAutosuggestUctTransition : Transition<ICAutosuggestFormula.Input, ICAutosuggestFormula.State, UCT<List<String>>> {
  override fun TransitionContext<ICAutosuggestFormula.Input, ICAutosuggestFormula.State>.toResult(
    output: UCT<List<String>>
  ): Transition.Result<ICAutosuggestFormula.State> {
    return transition(state.copy(crossRetailerIds = output))
  }
}
