/*
 * Bundles the analytics service and Google reCAPTCHA use case read by ICRecaptchaSingleSupplier,
 * plus the Response type it emits.
 */
package com.instacart.client.auth.recaptcha

import com.instacart.client.auth.core.recaptcha.ICGoogleRecaptchaUseCase
import com.instacart.client.containers.analytics.ICContainerAnalyticsService

class ICRecaptchaUseCase(
    val containerAnalytics: ICContainerAnalyticsService,
    val googleRecaptchaUseCase: ICGoogleRecaptchaUseCase
) {
    /**
     * Pairs a verified token with the dynamic parameter key whose value matched the reCAPTCHA
     * module's data key.
     */
    data class Response(
        val parameterKey: String,
        val token: String
    )
}
