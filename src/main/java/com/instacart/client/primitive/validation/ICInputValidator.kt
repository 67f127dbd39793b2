/*
 * Checks text input against the optional regex of an ICInput, giving Valid on a match and
 * otherwise an Error that carries the input's default error text.
 */
package com.instacart.client.primitive.validation

import com.instacart.client.api.primitive.ICInput
import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity
import java.util.regex.Pattern

class ICInputValidator(
    private val primitiveInput: ICInput
) : Validator {
    private val pattern: Pattern? = primitiveInput.regex?.let { Pattern.compile(it) }

    override fun validate(input: CharSequence): Validity {
        // matches() needs the whole input to match, not just part of it, and with no regex every
        // input counts as valid.
        val isValid = pattern?.matcher(input)?.matches() ?: true
        return if (isValid) {
            Validity.Valid
        } else {
            Validity.Error(
                primitiveInput.defaultErrorText
            )
        }
    }
}
