/*
 * Effect for leaving autosuggest without picking anything: it tracks a navigated-away exit for the
 * current session, then asks the input to close search.
 */
package com.instacart.client.autosuggest

import com.instacart.client.autosuggest.analytics.ICAutosuggestExitMethod
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICAutosuggestNavigatedAwayEffects(
  private val formula: ICAutosuggestFormula,
  private val context: TransitionContext<ICAutosuggestFormula.Input, ICAutosuggestFormula.State>
) : Effects {

  override fun execute() {
    formula.analytics.trackAutosuggestExit(context.state.sessionId, ICAutosuggestExitMethod.NAVIGATED_AWAY)
    // Closing comes after tracking, so the exit is recorded first.
    context.input.onCloseSearch.invoke()
  }
}
