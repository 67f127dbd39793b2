/*
 * Turns each stream emission into a new State holding it, with no side effects, so earlier results
 * are replaced rather than merged.
 */
package com.instacart.client.search.relatedsearches

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

class ICRelatedSearchesResultsTransition : Transition<ICRelatedSearchesFormula.Input, ICRelatedSearchesFormula.State, UCT<List<Any>>> {

  override fun TransitionContext<ICRelatedSearchesFormula.Input, ICRelatedSearchesFormula.State>.toResult(output: UCT<List<Any>>): Transition.Result<ICRelatedSearchesFormula.State> {
    return transition(ICRelatedSearchesFormula.State(
        results = output
    )) {
    }
  }
}
