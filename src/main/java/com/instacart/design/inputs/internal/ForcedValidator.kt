/*
 * Validator that ignores the text and always returns the validity it was given.
 */
package com.instacart.design.inputs.internal

import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity

class ForcedValidator(val validity: Validity) : Validator {
    override fun validate(input: CharSequence): Validity = validity
}
