/*
 * Validates the recipient phone already stored on the matching gift row when the field loses
 * focus. It uses libphonenumber, and sets phoneErrorText to null when the number is valid, or to
 * the module's recipientPhoneNumberError text when it is not. Other rows pass through unchanged.
 */
package com.instacart.client.checkout.v3.gift

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep

internal class ICCheckoutGiftInputActionDelegateOnPhoneTextLoseFocus(
    private val stepId: String
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            rows = state.rows.map { row ->
                val rowId = (row as? ICCheckoutStep<*, *>)?.id
                if (rowId == stepId) {
                    val gift = (row as ICCheckoutStep.Gift)
                    gift.copy(
                        phoneErrorText =
                            if (isValidPhoneNumber(gift.recipientPhone)) {
                                null
                            } else {
                                gift.module.recipientPhoneNumberError
                            }
                    )
                } else {
                    row
                }
            }
        )
    }

    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        return try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            // The region is only the default for numbers written without a leading + and country
            // code, so such numbers are checked against the US numbering plan.
            val phone = phoneUtil.parse(phoneNumber, "US")
            phoneUtil.isValidNumber(phone)
        } catch (e: NumberParseException) {
            false
        }
    }
}
