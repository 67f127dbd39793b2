package com.instacart.client.authv4

import com.instacart.client.authv4.data.layout.ICAuthFormattedStringPiece
import com.instacart.client.authv4.data.layout.ICAuthLayoutConfig
import com.instacart.client.authv4.data.layout.ICAuthLayoutExistingUser
import com.instacart.client.authv4.data.layout.ICAuthLayoutGetStarted
import com.instacart.client.authv4.data.layout.ICAuthLayoutHome
import com.instacart.client.authv4.data.layout.ICAuthLayoutLogin
import com.instacart.client.authv4.data.layout.ICAuthLayoutLoginEmail
import com.instacart.client.authv4.data.layout.ICAuthLayoutLoginPhoneNumber
import com.instacart.client.authv4.data.layout.ICAuthLayoutOutput
import com.instacart.client.authv4.data.layout.ICAuthLayoutPassword
import com.instacart.client.authv4.data.layout.ICAuthLayoutPhoneNumberVerification
import com.instacart.client.authv4.data.layout.ICAuthLayoutResetPassword
import com.instacart.client.authv4.data.layout.ICAuthLayoutResetPasswordComplete
import com.instacart.client.authv4.data.layout.ICAuthLayoutSignup
import com.instacart.client.authv4.data.layout.ICAuthLayoutSubmitSecurityVerificationCode
import com.instacart.client.authv4.data.layout.ICAuthLayoutValidationErrors
import com.instacart.client.authv4.data.layout.RecaptchaData
import java.lang.reflect.Proxy

/** An implementation of [T] whose every method does nothing and returns null. */
inline fun <reified T> noOp(): T =
  Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

private fun pieces(vararg keyed: Pair<String?, String>) = keyed.map { ICAuthFormattedStringPiece(it.first, it.second) }

/** A layout whose strings name their field, with the keyed pieces the screens act on. */
val testLayout = ICAuthLayoutOutput(
  config = ICAuthLayoutConfig(true, true, "Store", "https://terms", "https://privacy", "", RecaptchaData("site-key", null, false), ""),
  home = ICAuthLayoutHome(emptyList(), "log in", "sign up", pieces(null to "Shop? " , "shopper_link" to "Become a shopper")),
  getStarted = ICAuthLayoutGetStarted(pieces("tos_link" to "Terms")),
  login = ICAuthLayoutLogin("Log in", "Email", "Phone"),
  loginEmail = ICAuthLayoutLoginEmail("Log in", "", "Email", "Password", "Log in", "or", "Google", "Facebook", emptyList(), emptyList()),
  loginPhoneNumber = ICAuthLayoutLoginPhoneNumber("Phone", "Continue", "SMS", "or", "Google", "Facebook"),
  phoneNumberVerification = ICAuthLayoutPhoneNumberVerification("Verify", emptyList(), "Code", "Resend", "{seconds}"),
  signup = ICAuthLayoutSignup("Sign up", "", "Email", pieces("tos_link" to "Terms"), "Continue", "or", "Google", "Facebook", pieces("login" to "Log in")),
  signupPassword = ICAuthLayoutPassword("Password", "", "Password", "Sign up"),
  resetPassword = ICAuthLayoutResetPassword("Reset", "Enter email", "Email", "Send", pieces("sign_up" to "Sign up")),
  resetPasswordComplete = ICAuthLayoutResetPasswordComplete("Sent", "Check your email"),
  existingUser = ICAuthLayoutExistingUser("Welcome back", "", "Password", "Log in", "", "", "", "", emptyList()),
  submitSecurityVerificationCode = ICAuthLayoutSubmitSecurityVerificationCode("Code", "", "", "", "", "", emptyList()),
  validationErrors = ICAuthLayoutValidationErrors(
    "accountLocked", "accountMaintenance", "accountAlreadyExists", "accountsRequiresPasswordReset", "adminLogin",
    "facebookEmailNeeded", "forbidden", "general", "invalidCredentialsManyTries", "invalidCredentialsPhoneLogin",
    "invalidCredentialsSkippedPassword", "invalidCredentialsSkippedPasswordExistingUser", "invalidCredentials",
    "invalidEmail", "invalidPhoneNumber", "loginPasswordTooShort", "passwordTooShort", "passwordTooCommon",
    "phoneUserNotFound", "phoneTokenExpired"
  )
)

