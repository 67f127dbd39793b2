/*
 * Forwards verification code form events to the shared auth analytics, tagging every event with
 * the same params. Those params mark the source as the email security verification code.
 */
package com.instacart.client.authv4.verificationcode.analytics

import com.instacart.client.authv4.analytics.ICAuthAnalytics
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams

internal class ICAuthVerificationCodeAnalyticsImpl(
    private val analytics: ICAuthAnalytics
) : ICAuthVerificationCodeAnalytics {

    companion object {
        /**
         * Built once and reused by all three tracking methods.
         */
        private val DEFAULT_PARAMS = ICAuthAnalyticsParams(
            source1 = ICAuthAnalyticsParams.Source1.EmailSecurityVerificationCode
        )
    }

    override fun trackVerificationCodeInputFocus() {
        analytics.trackInputFocus(DEFAULT_PARAMS)
    }

    override fun trackFormSuccess() {
        analytics.trackFormSuccess(DEFAULT_PARAMS)
    }

    override fun trackFormServerError(errorCode: String?) {
        // Only these two codes are tracked, so "verificationCodeExpired" is reported while null or
        // any other code is dropped.
        if (errorCode == "verificationCodeInvalid" || errorCode == "verificationCodeExpired") {
            analytics.trackFormErrorServer(DEFAULT_PARAMS)
        }
    }
}
