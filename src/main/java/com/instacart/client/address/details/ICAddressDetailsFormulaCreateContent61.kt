package com.instacart.client.address.details

import com.instacart.client.address.details.ICAddressDetailsFormula.Input
import com.instacart.client.address.details.ICAddressDetailsFormula.State
import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Marks the deletion as pending for this address so that the confirmation prompt is shown.
 */
class ICAddressDetailsFormulaCreateContent61(
  private val addressId: String,
  private val formula: ICAddressDetailsFormula
) : Transition<Input, State, Unit> {
  override fun TransitionContext<Input, State>.toResult(event: Unit): Transition.Result<State> {
    return transition(
      state.copy(
        confirmDeletion = ICAddressDetailsFormula.ConfirmAddressDeletion(addressId)
      )
    )
  }
}
