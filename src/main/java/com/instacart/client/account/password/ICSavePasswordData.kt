/*
 * The password form's entries; oldPassword may be null, and the others default to empty.
 */
package com.instacart.client.account.password

data class ICSavePasswordData(
    val oldPassword: String? = null,
    val newPassword: String = "",
    val confirmPassword: String = ""
)
