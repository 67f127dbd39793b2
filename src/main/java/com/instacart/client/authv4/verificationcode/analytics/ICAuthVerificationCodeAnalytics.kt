package com.instacart.client.authv4.verificationcode.analytics

/**
 * Reports verification code form events: input focus, success and server errors.
 */
interface ICAuthVerificationCodeAnalytics {
    fun trackVerificationCodeInputFocus()
    fun trackFormSuccess()
    fun trackFormServerError(errorCode: String?)
}
