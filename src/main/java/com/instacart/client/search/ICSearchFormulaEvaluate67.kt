/*
 * Stores the incoming featured-results event on the search state and schedules an effect that may
 * log the featured-results load, passing along the current search results, formula, layout and
 * this transition context.
 */
package com.instacart.client.search

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

class ICSearchFormulaEvaluate67<Input, State, Event>(
  val searchResults: ICSearchResults?,
  val formula: ICSearchFormula,
  val layout: SearchResultLayoutQuery.ViewLayout
) : Transition<Input, State, Event> {

  override fun TransitionContext<Input, State>.toResult(uct: Event): Transition.Result<State> {
    uct as UCT<ICFeaturedSearchResults>
    val newState = (state as ICSearchFormula.State).copy(featuredResults = uct)
    // The effect receives this context rather than newState, so it reads searchIds and rootResults
    // from the context's state when it runs.
    return transition(newState as State, ICSearchFormulaEvaluate67Effect(uct, searchResults, formula, this, layout))
  }
}
