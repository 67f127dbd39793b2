/*
 * Valid only for non-null text with a non-whitespace character.
 */
package com.instacart.client.core.views.validation

class ICNotBlankLegacyValidator : ICTextValidator {
    override fun isValid(value: String?): Boolean {
        return !(value == null || value.isBlank())
    }
}
