/*
 * Rejects input that is empty or only whitespace, returning errorMessage; any other input is
 * valid.
 */
package com.instacart.client.validation

import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity

class ICNotBlankValidator(
    private val errorMessage: String
) : Validator {

    override fun validate(input: CharSequence): Validity {
        return if (input.isNotBlank()) {
            Validity.Valid
        } else {
            Validity.Error(errorMessage)
        }
    }
}
