/*
 * Holds the phone field's label and its two error texts.
 */
package com.instacart.client.phonenumber

data class ICPhoneNumberViewLayout(
    val phoneNumberLabel: String,
    val invalidPhoneNumberErrorLabel: String,
    val emptyPhoneNumberErrorLabel: String,
)
