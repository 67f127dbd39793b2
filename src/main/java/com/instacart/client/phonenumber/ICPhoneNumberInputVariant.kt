/*
 * Says whether the international input is on, with its choices and labels.
 */
package com.instacart.client.phonenumber

data class ICPhoneNumberInputVariant(
    val enabled: Boolean,
    val callingCodes: List<ICCountryCallingCodeInfo>,
    val layout: ICPhoneNumberViewLayout?,
)
