/*
 * Checks an EBT card number: the input must parse as a Long, contain only the digits 0 to 9, and
 * be 16 to 19 characters long.
 */
package com.instacart.client.account.payments.ebt

import android.content.Context
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity

internal class ICEbtCardValidator(
    context: Context
) : Validator {
    private val message: String = context.getString(R.string.ic__account_ebt_card_invalid)

    override fun validate(input: CharSequence): Validity {
        val cardDigits = input.toString().toLongOrNull()
        // A leading sign passes the parse, so every character must also be a digit.
        val valid = cardDigits != null && input.all { it in '0'..'9' } && input.length in 16..19
        // Empty input fails the parse and gets Error. "1234567890123456" has 16 digits and is
        // Valid. A 15-digit string gets Error with the stored message.
        return if (valid) {
            Validity.Valid
        } else {
            Validity.Error(message)
        }
    }
}
