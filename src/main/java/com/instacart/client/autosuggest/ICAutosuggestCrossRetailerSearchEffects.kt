/*
 * Effect run when a cross-retailer search suggestion is chosen: it records a tapped-suggestion
 * exit for the current session id, then hands the event unchanged to the input's cross-retailer
 * search callback.
 */
package com.instacart.client.autosuggest

import com.instacart.client.autosuggest.analytics.ICAutosuggestExitMethod
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICAutosuggestCrossRetailerSearchEffects(
  private val formula: ICAutosuggestFormula,
  private val context: TransitionContext<ICAutosuggestFormula.Input, ICAutosuggestFormula.State>,
  private val event: ICCrossRetailerSearchAutosuggestionSelectedEvent
) : Effects {

  override fun execute() {
    formula.analytics.trackAutosuggestExit(context.state.sessionId, ICAutosuggestExitMethod.TAPPED_SUGGESTION)
    // The exit is tracked before the event is forwarded.
    context.input.onCrossRetailerSearchEvent.invoke(event)
  }
}
