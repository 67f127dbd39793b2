/*
 * Carries both reCAPTCHA keys and a flag choosing the enterprise variant.
 */
package com.instacart.client.authv4.data.layout

data class RecaptchaData(
    val nonEnterpriseRecaptchaKey: String?,
    val enterpriseRecaptchaKey: String?,
    val shouldUseEnterprise: Boolean
)
