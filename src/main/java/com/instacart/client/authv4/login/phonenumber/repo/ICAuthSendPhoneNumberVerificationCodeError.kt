/*
 * Holds the error type strings of a failed code send; DEFAULT carries only "general".
 */
package com.instacart.client.authv4.login.phonenumber.repo

data class ICAuthSendPhoneNumberVerificationCodeError(
  val errorTypes: List<String>
) {
  companion object {
    val DEFAULT = ICAuthSendPhoneNumberVerificationCodeError(
      errorTypes = listOf("general")
    )
  }
}
