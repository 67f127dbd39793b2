/*
 * Field validator: valid only when the whole input matches the regex; otherwise returns the fixed
 * error message.
 */
package com.instacart.client.authv4.ui.input.validation

import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity

class ICRegexValidator(
  private val regex: String,
  private val errorMessage: String
) : com.instacart.design.inputs.Validator {

  override fun validate(input: CharSequence): Validity {
    // matches requires the entire input to match, not just a substring, and the pattern is
    // compiled again on every call.
    return if (Regex(regex).matches(input)) {
      Validity.Valid
    } else {
      Validity.Error(errorMessage)
    }
  }
}
