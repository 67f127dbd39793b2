/*
 * Declares the hooks the existing-user sign-in screens call to record analytics: flow start and
 * completion, button presses, input focus, email, Google and Facebook form outcomes, and reCAPTCHA
 * steps. Only flow start and login complete take arguments; every other hook takes none.
 */
package com.instacart.client.authv4.existinguser.analytics

import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams

interface ICAuthExistingUserAnalytics {
    fun trackFlowStart(step: ICAuthAnalyticsParams.Step)
    fun trackLoginComplete(step: ICAuthAnalyticsParams.Step, sourceType: ICAuthAnalyticsParams.SourceType)
    fun trackFlowComplete()
    fun trackContinueButtonPress()
    fun trackResetPasswordButtonPress()
    fun trackPasswordInputFocus()
    fun trackEmailFormSubmit()
    fun trackEmailFormErrorClient()
    fun trackEmailFormErrorServer()
    fun trackEmailFormErrorRequiresVerification()
    fun trackEmailFormSuccess()
    fun trackGoogleSsoButtonPress()
    fun trackGoogleSsoFormSubmit()
    fun trackGoogleSsoFormSuccess()
    fun trackGoogleSsoFormError()
    fun trackFacebookSsoButtonPress()
    fun trackFacebookSsoFormSubmit()
    fun trackFacebookSsoFormError()
    fun trackFacebookSsoFormSuccess()
    fun trackRecaptchaValidate()
    fun trackRecaptchaSuccess()
}
