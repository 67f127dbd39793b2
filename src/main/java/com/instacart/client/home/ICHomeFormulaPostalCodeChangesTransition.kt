package com.instacart.client.home

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Transition that clears the category filter in the home state when the postal code changes (the
 * categories and retailers of the new location differ)
 */
class ICHomeFormulaPostalCodeChangesTransition<Input : Any, State : Any, Event : Any>(
    private val state: ICHomeFormula.State
) : Transition<Input, ICHomeFormula.State, String> {
  /**
   * The incoming postal code is ignored; only the captured state is copied with the filter
   * cleared, so a newer state in the context is not used.
   */
  override fun TransitionContext<Input, ICHomeFormula.State>.toResult(value: String): Transition.Result<ICHomeFormula.State> {
    return transition(state.copy(selectedCategory = null, filterLoadId = null))
  }
}
