/*
 * Carries the email, password and recaptcha token that are used to build the create-user mutation.
 */
package com.instacart.client.authv4.signup.password.usecase

data class ICAuthCreateUserParams(
    val email: String,
    val password: String,
    val recaptchaToken: String
)
