package com.instacart.client.authv4.phonenumber.verification.analytics

/**
 * Analytics of the screen where the code sent by SMS is entered.
 */
interface ICAuthPhoneNumberVerificationAnalytics {
    fun trackFlowStepView()
    fun trackFormView(enterFormActive: Boolean)
    fun trackFormSuccess()
    fun trackFormServerError(errorType: String?)
    fun trackFlowComplete()
    fun trackNavigateBack()
    fun trackResendVerificationCodeButton()
}
