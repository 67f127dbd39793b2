/*
 * Reports whether an update happened, with the resulting number if any.
 */
package com.instacart.client.phonenumber

data class ICUpdateUsersPhoneNumberResult(
    val phoneInfo: ICInternationalPhoneInfo?,
    val updated: Boolean,
)
