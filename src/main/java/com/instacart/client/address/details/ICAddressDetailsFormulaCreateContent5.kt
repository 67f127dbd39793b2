/*
 * Stores the edited postal code as is. It is checked only when the footer button runs the
 * configuration's postalCodeValidator.
 */
package com.instacart.client.address.details

import com.instacart.client.address.details.ICAddressDetailsFormula.Input
import com.instacart.client.address.details.ICAddressDetailsFormula.State
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICAddressDetailsFormulaCreateContent5: Transition<Input, State, String> {
  override fun TransitionContext<Input, State>.toResult(event: String): Transition.Result<State> {
    return transition(state.copy(
      postalCode = event
    ))
  }
}
