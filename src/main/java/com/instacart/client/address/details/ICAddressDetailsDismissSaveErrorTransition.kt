/*
 * Hides the save error dialog by clearing saveErrorDialog. The Boolean event is ignored, so either
 * dialog answer has the same effect.
 */
package com.instacart.client.address.details

import com.instacart.client.address.details.ICAddressDetailsFormula.Input
import com.instacart.client.address.details.ICAddressDetailsFormula.State
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICAddressDetailsDismissSaveErrorTransition: Transition<Input, State, Boolean> {
  override fun TransitionContext<Input, State>.toResult(event: Boolean): Transition.Result<State> {
    return transition(state.copy(
      saveErrorDialog = null
    ))
  }
}
