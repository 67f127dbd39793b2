/*
 * Pairs a calling code with the number typed after it.
 */
package com.instacart.client.phonenumber

data class ICInternationalPhoneInfo(
    val callingCode: String,
    val phoneNumber: String,
)
