/*
 * Declares the analytics events of the reset-password flow: views, form outcomes, button presses,
 * back navigation and recaptcha steps.
 */
package com.instacart.client.authv4.resetpassword.analytics

interface ICAuthResetPasswordAnalytics {
    fun trackEmailInputFocus()
    fun trackForgotPasswordFlow()
    fun trackForgotPasswordCompleteFlow()
    fun trackFormSubmit()
    fun trackFormSuccess()
    fun trackFormErrorClient()
    fun trackFormErrorServer()
    fun trackResetPasswordButton()
    fun trackNavigateBack()
    fun trackNavigateBackFromSuccess()
    fun trackSignupButton()
    fun trackRecaptchaValidate()
    fun trackRecaptchaSuccess()
}
