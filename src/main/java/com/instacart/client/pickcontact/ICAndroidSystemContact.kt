/*
 * Holds a picked contact's name and phone number, either possibly absent.
 */
package com.instacart.client.pickcontact

data class ICAndroidSystemContact(
    val fullName: String?,
    val phoneNumber: String?
)
