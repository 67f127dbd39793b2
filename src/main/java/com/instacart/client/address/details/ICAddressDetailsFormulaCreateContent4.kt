/*
 * Stores edited delivery instructions and clears originalSearchQuery. From then on the street
 * address transition seeds the search from the event text instead.
 */
package com.instacart.client.address.details

import com.instacart.client.address.details.ICAddressDetailsFormula.Input
import com.instacart.client.address.details.ICAddressDetailsFormula.State
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICAddressDetailsFormulaCreateContent4: Transition<Input, State, String> {
  override fun TransitionContext<Input, State>.toResult(event: String): Transition.Result<State> {
    return transition(state.copy(
      originalSearchQuery = null,
      instructions = event
    ))
  }
}
