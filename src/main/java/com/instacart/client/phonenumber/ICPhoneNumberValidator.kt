/*
 * Checks phone text with libphonenumber against a default region, with an optional prefix joined
 * in front. validate returns Valid or an Error carrying one of two messages.
 */
package com.instacart.client.phonenumber

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity

internal data class ICPhoneNumberValidator(
    private val errorMessage: String,
    private val emptyMessage: String = errorMessage,
    private val tolerateEmptyNumbers: Boolean = false,
    private val defaultRegion: String = "US",
    private val prefix: String? = null,
): Validator {

    override fun validate(input: CharSequence): Validity {
        // Blank input is rejected unless empties are tolerated, in which case it is valid;
        // other input goes through parsing.
        val valid = if (input.isBlank()) {
            // Whitespace-only input counts as blank too, so with tolerateEmptyNumbers it passes
            // without parsing.
            tolerateEmptyNumbers
        } else {
            try {
                val prefix = prefix ?: ""
                // The prefix is joined as plain text, so prefix "+1" with input "4155550123"
                // parses "+14155550123". A parse failure counts as invalid.
                val phoneNumber = PhoneNumberUtil.getInstance().parse("${prefix}$input", defaultRegion)
                PhoneNumberUtil.getInstance().isValidNumber(phoneNumber)
            } catch (e: NumberParseException) {
                false
            }
        }

        // Empty input gets emptyMessage, but blank input such as "  " gets errorMessage.
        return when (valid) {
            true -> Validity.Valid
            else -> Validity.Error(if (input.isEmpty()) emptyMessage else errorMessage)
        }
    }
}
