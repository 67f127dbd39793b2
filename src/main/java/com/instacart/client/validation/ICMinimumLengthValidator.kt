/*
 * Accepts input whose length is at least minimumLength and otherwise returns an error carrying
 * errorMessage.
 */
package com.instacart.client.validation

import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity

class ICMinimumLengthValidator(
    private val minimumLength: Int,
    private val errorMessage: String
) : Validator {

    override fun validate(input: CharSequence): Validity {
        // Inclusive boundary: with minimumLength 3, "abc" passes and "ab" fails.
        return if (input.length >= minimumLength) {
            Validity.Valid
        } else {
            Validity.Error(errorMessage)
        }
    }
}
