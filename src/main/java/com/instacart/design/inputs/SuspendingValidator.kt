/*
 * Wraps another validator so that a forced Validity, when set, overrides its result. Because the
 * constructor is private, instances come only from setup, which installs the validator on the
 * input and validates once. After that, assigning a different forcedValidity re-runs the input's
 * validation.
 */
package com.instacart.design.inputs

import kotlin.properties.Delegates

class SuspendingValidator private constructor(
    val input: Input,
    private val wrappedValidator: Validator,
    validity: Validity?
) : Validator {

    companion object {
        fun setup(
            input: Input,
            wrappedValidator: Validator,
            validity: Validity?
        ): SuspendingValidator {
            val validator = SuspendingValidator(
                input = input,
                wrappedValidator = wrappedValidator,
                validity = validity
            )
            input.validator = validator
            input.validate()
            return validator
        }
    }

    /**
     * Null means no override, so validate falls through to the wrapped validator. Values are
     * compared with equals, so assigning an Error with the same message does not trigger another
     * validation.
     */
    var forcedValidity: Validity? by Delegates.observable(validity) { _, old, new ->
        if (old != new) {
            input.validate()
        }
    }

    override fun validate(input: CharSequence): Validity =
        forcedValidity ?: wrappedValidator.validate(input)
}
