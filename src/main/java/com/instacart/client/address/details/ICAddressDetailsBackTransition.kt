/*
 * Handles a back press in one of two ways: it reopens a hidden address search through a state
 * change only, or it emits an effect that closes the screen.
 */
package com.instacart.client.address.details

import com.instacart.client.address.details.ICAddressDetailsFormula.Input
import com.instacart.client.address.details.ICAddressDetailsFormula.State
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICAddressDetailsBackTransition : Transition<Input, State, Unit> {
  override fun TransitionContext<Input, State>.toResult(event: Unit): Transition.Result<State> {
    // Shows the address search again if it was hidden, otherwise closes the screen.
    return if (state.wasSearchShown && !state.autoSuggestionState.shown) {
      transition(state.copy(autoSuggestionState = state.autoSuggestionState.copy(shown = true)))
    } else {
      // Also taken when search is still visible, so back from an open search closes the screen
      // rather than hiding it.
      transition(ICAddressDetailsCloseScreenEffect(this))
    }
  }
}
