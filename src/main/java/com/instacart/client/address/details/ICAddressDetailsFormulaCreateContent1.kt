/*
 * Responds to street address text by opening the address search with new suggestion state when
 * that text differs from the current street address.
 */
package com.instacart.client.address.details

import com.instacart.client.address.details.ICAddressDetailsFormula.Input
import com.instacart.client.address.details.ICAddressDetailsFormula.State
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICAddressDetailsFormulaCreateContent1 : Transition<Input, State, String> {
  override fun TransitionContext<Input, State>.toResult(event: String): Transition.Result<State> {
    // The search starts from the original query when there is one.
    val initialText = state.originalSearchQuery ?: event
    var newState = state
    // For example, with originalSearchQuery null, streetAddress "12 Main St" and event "12 Main",
    // the texts differ, so the search opens seeded with "12 Main". Equal texts leave state
    // unchanged.
    if (newState.streetAddress != initialText) {
      val autoSuggestionState = ICAddressDetailsFormula.AutoSuggestionState(initialText, true, true, true)
      newState = newState.copy(
        wasSearchShown = newState.wasSearchShown || autoSuggestionState.shown,
        autoSuggestionState = autoSuggestionState,
      )
    }
    return transition(newState)
  }
}
