/*
 * Turns the save request's result into state changes. Content clears the pending request and
 * reports the saved id through an effect. A thrown error also clears the request and opens an
 * error dialog. Loading leaves state alone, and any other result type throws.
 */
package com.instacart.client.address.details

import com.instacart.client.address.details.ICAddressDetailsFormula.Input
import com.instacart.client.address.details.ICAddressDetailsFormula.State
import com.instacart.client.address.graphql.ICSaveAddressError
import com.instacart.client.address.graphql.ICSaveAddressResponse
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICAddressDetailsSaveResultTransition(
  private val formula: ICAddressDetailsFormula
) : Transition<Input, State, UCT<ICSaveAddressResponse>> {
  override fun TransitionContext<Input, State>.toResult(event: UCT<ICSaveAddressResponse>): Transition.Result<State> {
    // Clearing saveRequest on content or error ends the in-flight save; loading leaves it
    // set.
    return when (val type = event.asLceType()) {
      is Type.Content -> {
        transition(
          state.copy(
            saveRequest = null
          ),
          ICAddressDetailsAddressSavedEffect(this, type.value)
        )
      }
      is Type.Error.ThrowableType -> {
        transition(
          state.copy(
            saveRequest = null,
            saveErrorDialog = ICAddressDetailsFormula.SaveAddressError(
              message = (type.value as? ICSaveAddressError)?.let { error ->
                input.layout.value?.validationErrorLists?.find { list ->
                  error.errorTypes.contains(list.errorTypeVariant)
                }?.messageString
              }
            )
          )
        )
      }
      is Type.Loading.UnitType -> {
        // Nothing changes while loading, so the save stays pending.
        none()
      }
      else -> error("this should not happen: $type")
    }
  }
}
