/*
 * Declares the analytics events for the email login screen. Each method records one user action or
 * form outcome, and the implementation below turns each one into an ICAuthAnalytics call.
 */
package com.instacart.client.authv4.login.email.analytics

import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams

interface ICAuthLoginEmailAnalytics {
    /**
     * The login method travels as its own argument here, while the other form events put their
     * source type inside the event parameters.
     */
    fun trackLoginComplete(method: ICAuthAnalyticsParams.SourceType)
    fun trackLoginFlow()
    fun trackLoginFlowComplete()
    /**
     * The caller picks the source type, so a client-side validation error can be tied to a
     * particular field or method.
     */
    fun trackLoginFormErrorClient(sourceType: ICAuthAnalyticsParams.SourceType)
    fun trackLoginFormErrorServer()
    fun trackLoginFormSubmit()
    fun trackLoginFormSuccess()
    fun trackLoginButtonPress()
    fun trackSignupButtonPress()
    fun trackResetPasswordButtonPress()
    fun trackNavigateBack()
    fun trackPasswordInputFocus()
    fun trackRecaptchaSuccess()
    fun trackRecaptchaValidate()
    fun trackEmailInputFocus()
    fun trackEmailFormErrorRequiresVerification()
    fun trackFacebookSsoButtonPress()
    fun trackFacebookSsoFormSubmit()
    fun trackFacebookSsoFormError()
    fun trackFacebookSsoFormSuccess()
    fun trackGoogleSsoButtonPress()
    fun trackGoogleSsoFormSubmit()
    fun trackGoogleSsoFormError()
    fun trackGoogleSsoFormSuccess()
}
