/*
 * Judges input only by a stored error message, which the screen sets from its render model.
 */
package com.instacart.client.account.loyalty.addcard

import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity
import kotlin.properties.Delegates

class ICAddLoyaltyCardValidator : Validator {

    // Re-runs validation whenever a new error message is set
    var error: String by Delegates.observable("") { _, oldValue, newValue ->
        if (oldValue != newValue) {
            validate(newValue)
        }
    }

    /**
     * The text argument is ignored, and a blank message, including the empty default, means valid.
     */
    override fun validate(input: CharSequence): Validity {
        return if (error.isNotBlank()) Validity.Error(error) else Validity.Valid
    }
}
