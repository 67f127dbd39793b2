/*
 * Text validator that accepts any input, null included.
 */
package com.instacart.client.core.views.validation

class ICAnythingGoesValidator : ICTextValidator {
    override fun isValid(value: String?): Boolean = true
}
