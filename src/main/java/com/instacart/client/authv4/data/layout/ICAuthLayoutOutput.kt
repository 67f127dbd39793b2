/*
 * Gathers one value per layout section into a single immutable result of fourteen fields. As a
 * data class, its equals, hashCode and copy span every section, so two outputs are equal only when
 * all fourteen sections are equal.
 */
package com.instacart.client.authv4.data.layout

data class ICAuthLayoutOutput(
    val config: ICAuthLayoutConfig,
    val home: ICAuthLayoutHome,
    val getStarted: ICAuthLayoutGetStarted,
    val login: ICAuthLayoutLogin,
    val loginEmail: ICAuthLayoutLoginEmail,
    val loginPhoneNumber: ICAuthLayoutLoginPhoneNumber,
    val phoneNumberVerification: ICAuthLayoutPhoneNumberVerification,
    val signup: ICAuthLayoutSignup,
    val signupPassword: ICAuthLayoutPassword,
    val resetPassword: ICAuthLayoutResetPassword,
    val resetPasswordComplete: ICAuthLayoutResetPasswordComplete,
    val existingUser: ICAuthLayoutExistingUser,
    val submitSecurityVerificationCode: ICAuthLayoutSubmitSecurityVerificationCode,
    val validationErrors: ICAuthLayoutValidationErrors
)
