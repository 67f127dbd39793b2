/*
 * Plain snapshot of a phone input: visibility, country code, number and validity.
 */
package com.instacart.client.phonenumber.ui

import com.instacart.design.inputs.Validity

data class ICPhoneNumberInputValues(
    val visible: Boolean,
    val selectedCountryCode: String,
    val phoneNumber: String,
    val validity: Validity?
)
