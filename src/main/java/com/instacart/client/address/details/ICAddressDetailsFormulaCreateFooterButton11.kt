/*
 * Validates the form when the footer button is pressed, then starts a save. It checks the postal
 * code first and the street address second, and either failure is reported through
 * validationError. Otherwise it builds the save input from state and runs createOrUpdate as an
 * effect.
 */
package com.instacart.client.address.details

import com.instacart.client.address.details.ICAddressDetailsFormula.Input
import com.instacart.client.address.details.ICAddressDetailsFormula.State
import com.instacart.client.address.graphql.ICSaveAddressInput
import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICAddressDetailsFormulaCreateFooterButton11(
  private val formula: ICAddressDetailsFormula
): Transition<Input, State, Unit> {
  override fun TransitionContext<Input, State>.toResult(event: Unit): Transition.Result<State> {
    // Without loaded configuration content the press does nothing, because the postal code
    // validator comes from it.
    return state.configuration.contentOrNull()?.let { configuration ->
      when {
        !configuration.postalCodeValidator.isValid(state.postalCode) -> {
          formula.validationError(this, ICAddressDetailsFormulaCreateFooterButton111)
        }
        // A whitespace-only street address such as "   " fails here too.
        state.streetAddress.isBlank() -> {
          formula.validationError(this, ICAddressDetailsFormulaCreateFooterButton112)
        }
        else -> {
          // The new state carries saveAddressInput, and createOrUpdate then runs as an effect on
          // the same context.
          transition(
            state.copy(
              saveAddressInput = ICSaveAddressInput(
                addressId = state.addressId,
                aptNumber = state.aptNumber,
                businessName = state.businessName,
                postalCode = state.postalCode,
                instructions = state.instructions,
                streetAddress = state.streetAddress,
              )
            ),
            Effects { formula.createOrUpdate(this) }
          )
        }
      }
    } ?: none()
  }
}
