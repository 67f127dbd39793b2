package com.instacart.client.authv4.resetpassword

/**
 * Both the email and the reCAPTCHA token are needed to request a reset.
 */
data class ICAuthResetPasswordQueryParams(
    val email: String,
    val recaptchaToken: String,
)
