/*
 * Bundles the saved number, country choices and labels for the phone input.
 */
package com.instacart.client.phonenumber

data class ICPhoneNumberInputData(
    val internationalPhoneInfo: ICInternationalPhoneInfo?,
    val callingCodes: List<ICCountryCallingCodeInfo>,
    val layout: ICPhoneNumberViewLayout?,
)
