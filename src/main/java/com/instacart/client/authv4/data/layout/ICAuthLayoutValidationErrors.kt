/*
 * Holds the display text for each authentication validation error, one string per error kind, and
 * ICAuthValidationErrorsMapper reads these fields to turn an error key into a message.
 */
package com.instacart.client.authv4.data.layout

/**
 * Every field is a non-null String, so each message must be supplied when an instance is built.
 */
data class ICAuthLayoutValidationErrors(
    val accountLocked: String,
    val accountMaintenance: String,
    val accountAlreadyExists: String,
    val accountsRequiresPasswordReset: String,
    val adminLogin: String,
    val facebookEmailNeeded: String,
    val forbidden: String,
    val general: String,
    val invalidCredentialsManyTries: String,
    val invalidCredentialsPhoneLogin: String,
    val invalidCredentialsSkippedPassword: String,
    val invalidCredentialsSkippedPasswordExistingUser: String,
    val invalidCredentials: String,
    val invalidEmail: String,
    val invalidPhoneNumber: String,
    val loginPasswordTooShort: String,
    val passwordTooShort: String,
    val passwordTooCommon: String,
    val phoneUserNotFound: String,
    val phoneTokenExpired: String
)
