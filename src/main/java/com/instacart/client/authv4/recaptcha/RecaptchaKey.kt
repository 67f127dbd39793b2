/*
 * Site key plus flag choosing the enterprise reCAPTCHA variant.
 */
package com.instacart.client.authv4.recaptcha

data class RecaptchaKey(
    val siteKey: String,
    val isEnterprise: Boolean,
)
