/*
 * Holds the outcome of a session request: the auth token, whether phone login is available, and a
 * phone login error type.
 */
package com.instacart.client.authv4.phonenumber.verification.usecase

data class ICAuthCreateUserSessionResponse(
  val authToken: String = "",
  val isPhoneLoginAvailable: Boolean,
  val phoneLoginErrorType: String = ""
)
