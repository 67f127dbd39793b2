/*
 * Handles the answer to the deletion prompt. It clears confirmDeletion so the prompt closes, then
 * passes the Boolean answer and the captured deletion request to onDeletionConfirmed as an effect.
 */
package com.instacart.client.address.details

import com.instacart.client.address.details.ICAddressDetailsFormula.Input
import com.instacart.client.address.details.ICAddressDetailsFormula.State
import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICAddressDetailsFormulaDialog31(
  private val formula: ICAddressDetailsFormula,
  private val confirmDeletion: ICAddressDetailsFormula.ConfirmAddressDeletion
) : Transition<Input, State, Boolean> {
  override fun TransitionContext<Input, State>.toResult(event: Boolean): Transition.Result<State> {
    // The request is held in this object, so it stays available to the effect after state drops
    // it.
    return transition(
      state.copy(confirmDeletion = null),
      Effects { formula.onDeletionConfirmed(event, confirmDeletion, this) }
    )
  }
}
