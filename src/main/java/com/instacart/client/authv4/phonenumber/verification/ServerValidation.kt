/*
 * Reports the server error stored in state as the validation result.
 */
package com.instacart.client.authv4.phonenumber.verification

import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity

internal class ServerValidation(state: ICAuthPhoneNumberVerificationFormula.State) : Validator {
  private val error = state.errorMessage

  override fun validate(input: CharSequence): Validity {
    // The typed input is ignored; only a non-blank error fails.
    return if (error.isNotBlank()) Validity.Error(error) else Validity.Valid
  }
}
