package com.instacart.client.core.views.validation

import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity

/**
 * Validates input against a list of validators and returns error
 * status when any of the validators fail to validate
 *
 * @param validators List of [Validator] that will validate [input]
 */
class ICMultiTextInputValidator(
    private val validators: List<Validator>
) : Validator {
    /**
     * Stops at the first failing validator in list order and returns its error, so later ones
     * never run.
     */
    override fun validate(input: CharSequence): Validity {
        validators.forEach { validator ->
            val validity = validator.validate(input)
            if (validity is Validity.Error) {
                return validity
            }
        }
        // An empty list always gives Valid.
        return Validity.Valid
    }
}
