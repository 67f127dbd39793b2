/*
 * Runs the same check as the plain input validator: the whole input must match the ICInput's
 * regex, if it has one, or the result is an Error with its default error text.
 */
package com.instacart.client.primitive.validation

import com.instacart.client.api.primitive.ICInput
import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity
import java.util.regex.Pattern

class ICSuspendingValidator(
    private val primitiveInput: ICInput
) : Validator {
    /**
     * Compiled once per validator, so an invalid regex string makes construction throw a
     * PatternSyntaxException.
     */
    private val pattern: Pattern? = primitiveInput.regex?.let { Pattern.compile(it) }

    override fun validate(input: CharSequence): Validity {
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
