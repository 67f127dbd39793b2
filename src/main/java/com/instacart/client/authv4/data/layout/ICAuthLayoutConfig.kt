/*
 * Carries the server-driven auth settings: two feature flags derived from experiment variants, the
 * site name, legal links, recaptcha keys and the account verification URL.
 */
package com.instacart.client.authv4.data.layout

data class ICAuthLayoutConfig(
    val isAuthV4Enabled: Boolean,
    val isAuthV4PhoneLoginEnabled: Boolean,
    val siteName: String,
    val termsUrl: String,
    val privacyUrl: String,
    val retailerLogoUrl: String,
    val recaptchaData: RecaptchaData,
    val accountVerificationUrl: String
)
