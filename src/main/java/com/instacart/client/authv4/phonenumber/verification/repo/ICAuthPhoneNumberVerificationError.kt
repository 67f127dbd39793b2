/*
 * Carries the error type strings from phone number verification, with a shared fallback that holds
 * only "general".
 */
package com.instacart.client.authv4.phonenumber.verification.repo

data class ICAuthPhoneNumberVerificationError(
  val errorTypes: List<String>
) {
  companion object {
    @JvmField
    val DEFAULT = ICAuthPhoneNumberVerificationError(errorTypes = listOf("general"))
  }
}
