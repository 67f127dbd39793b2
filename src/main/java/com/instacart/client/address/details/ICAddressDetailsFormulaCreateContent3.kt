/*
 * Stores the edited business name in state as is, with no trimming or validation. The footer
 * button copies it into the save input later.
 */
package com.instacart.client.address.details

import com.instacart.client.address.details.ICAddressDetailsFormula.Input
import com.instacart.client.address.details.ICAddressDetailsFormula.State
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICAddressDetailsFormulaCreateContent3: Transition<Input, State, String> {
  override fun TransitionContext<Input, State>.toResult(event: String): Transition.Result<State> {
    return transition(state.copy(
      businessName = event
    ))
  }
}
