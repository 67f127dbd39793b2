/*
 * Declares the analytics hooks of the get-started sign-in drawer: flow and drawer lifecycle
 * events, a press, submit, success and error sequence for each of two single sign-on providers,
 * sign-up completion, and the legal-link presses.
 */
package com.instacart.client.authv4.getstarted.analytics

import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams

interface ICAuthGetStartedAnalytics {
    fun trackFlowStarted()
    fun trackFlowComplete()
    fun trackDrawerExpand()
    fun trackDrawerDismiss()
    fun trackFacebookSsoButtonPress()
    fun trackFacebookSsoFormSubmit()
    fun trackFacebookSsoFormSuccess()
    fun trackFacebookSsoFormError()
    fun trackGoogleSsoButtonPress()
    fun trackGoogleSsoFormSubmit()
    fun trackGoogleSsoFormSuccess()
    fun trackGoogleSsoFormError()
    fun trackSignupComplete(sourceType: ICAuthAnalyticsParams.SourceType)
    fun trackPrivacyPolicyButtonPress()
    fun trackTermsOfServiceButtonPress()
}
