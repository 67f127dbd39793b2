/*
 * Turns an authentication error key into the matching message from a layout's validation errors.
 * The stateless map function reads layout.validationErrors and returns one of its fields, chosen
 * by exact, case-sensitive comparison of the key against fixed strings.
 */
package com.instacart.client.authv4.data.layout

object ICAuthValidationErrorsMapper {
    // Unknown or null keys fall back to the general error message.
    @JvmStatic
    fun map(
        layout: ICAuthLayoutOutput,
        key: String?
    ): String {
        // Several keys share one message, for example "userDoesNotExist" and "phoneUserNotFound"
        // both return phoneUserNotFound, "passwordInvalidTooManyTries" returns
        // invalidCredentialsManyTries, and "verificationCodeInvalid" returns
        // invalidCredentialsPhoneLogin. "requiresChallengeVerification" is listed on its own but
        // gives the same general text as the else branch. Since matching is exact, a differently
        // cased key such as "InvalidEmail" also falls through to general.
        return when (key) {
            "error",
            "general" -> layout.validationErrors.general
            "forbidden" -> layout.validationErrors.forbidden
            "invalidCredentials" -> layout.validationErrors.invalidCredentials
            "invalidCredentialsSkippedPasswordExistingUser" -> layout.validationErrors.invalidCredentialsSkippedPasswordExistingUser
            "invalidCredentialsManyTries" -> layout.validationErrors.invalidCredentialsManyTries
            "invalidCredentialsPhoneLogin" -> layout.validationErrors.invalidCredentialsPhoneLogin
            "invalidCredentialsSkippedPassword" -> layout.validationErrors.invalidCredentialsSkippedPassword
            "phoneUserNotFound",
            "userDoesNotExist" -> layout.validationErrors.phoneUserNotFound

            "passwordInvalidTooManyTries" -> layout.validationErrors.invalidCredentialsManyTries
            "passwordInvalidSkippedPassword" -> layout.validationErrors.invalidCredentialsSkippedPassword
            "passwordInvalidSkippedPasswordExistingUser" -> layout.validationErrors.invalidCredentialsSkippedPasswordExistingUser
            "passwordInvalid" -> layout.validationErrors.invalidCredentials
            "invalidToken",
            "verificationCodeInvalid" -> layout.validationErrors.invalidCredentialsPhoneLogin
            "passwordTooShort"-> layout.validationErrors.passwordTooShort
            "passwordTooCommon"-> layout.validationErrors.passwordTooCommon

            "invalidEmail"-> layout.validationErrors.invalidEmail
            "invalidPhone" -> layout.validationErrors.invalidPhoneNumber

            "adminOnlyGoogleSso",
            "adminLogin" -> layout.validationErrors.adminLogin
            "facebookEmailNeeded" -> layout.validationErrors.facebookEmailNeeded

            "accountLocked" -> layout.validationErrors.accountLocked
            "accountAlreadyExists" -> layout.validationErrors.accountAlreadyExists
            "accountMaintenance" -> layout.validationErrors.accountMaintenance
            "accountsRequiresPasswordReset",
            "passwordResetRequired" -> layout.validationErrors.accountsRequiresPasswordReset

            "phoneTokenExpired",
            "verificationCodeExpired" -> layout.validationErrors.phoneTokenExpired

            "requiresChallengeVerification" -> layout.validationErrors.general
            else -> layout.validationErrors.general
        }
    }
}
