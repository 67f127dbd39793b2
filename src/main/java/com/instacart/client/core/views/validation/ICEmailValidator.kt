package com.instacart.client.core.views.validation

import android.util.Patterns
import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity

/**
 * Sample [Validator] that checks user's email address
 *
 * @param errorMessage error message to display to user when email doesn't validate
 */
class ICEmailValidator(private val errorMessage: String) : Validator {
    /**
     * Matches the whole input against the platform email pattern; partial matches fail.
     */
    override fun validate(input: CharSequence): Validity {
        return if (Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
            Validity.Valid
        } else {
            Validity.Error(errorMessage)
        }
    }
}
