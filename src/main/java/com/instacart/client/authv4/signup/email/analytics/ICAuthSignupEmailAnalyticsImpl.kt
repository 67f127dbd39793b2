/*
 * Sends the email signup screen's analytics through the shared auth analytics tracker. Every event
 * starts from DEFAULT_PARAMS, which fixes step, source and source1 for signup by email. Most
 * events copy it with a sourceType naming the element involved. The four form events all use
 * formParams, so submit, success and both error kinds carry the same ContinueButton source type as
 * the button press.
 */
package com.instacart.client.authv4.signup.email.analytics

import com.instacart.client.authv4.analytics.ICAuthAnalytics
import com.instacart.client.authv4.analytics.ICAuthAnalyticsEventName
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams

class ICAuthSignupEmailAnalyticsImpl(val analytics: ICAuthAnalytics) : ICAuthSignupEmailAnalytics {
  /**
   * Flow start is a step view that sends DEFAULT_PARAMS unchanged, with no sourceType set here.
   */
  override fun trackSignupFlowStart() {
    analytics.trackEvent(name = ICAuthAnalyticsEventName.FlowStepView, params = DEFAULT_PARAMS)
  }

  override fun trackEmailInputFocus() {
    analytics.trackInputFocus(params = DEFAULT_PARAMS.copy(sourceType = ICAuthAnalyticsParams.SourceType.Email))
  }

  override fun trackContinueButtonPress() {
    analytics.trackButtonPress(params = DEFAULT_PARAMS.copy(sourceType = ICAuthAnalyticsParams.SourceType.ContinueButton))
  }

  override fun trackFormSubmit() {
    analytics.trackFormSubmit(params = formParams())
  }

  override fun trackFormSuccess() {
    analytics.trackFormSuccess(params = formParams())
  }

  override fun trackFormErrorServer() {
    analytics.trackFormErrorServer(params = formParams())
  }

  override fun trackFormErrorClient() {
    analytics.trackFormErrorClient(params = formParams())
  }

  /**
   * Leaving the screen is reported as a drawer dismissal, with the authentication drawer as source
   * type.
   */
  override fun trackScreenExit() {
    analytics.trackEvent(
        name = ICAuthAnalyticsEventName.DrawerDismiss,
        params = DEFAULT_PARAMS.copy(sourceType = ICAuthAnalyticsParams.SourceType.AuthenticationDrawer)
    )
  }

  fun formParams() = DEFAULT_PARAMS.copy(sourceType = ICAuthAnalyticsParams.SourceType.ContinueButton)

  companion object {
    @JvmField
    val DEFAULT_PARAMS = ICAuthAnalyticsParams(
        step = ICAuthAnalyticsParams.Step.Signup,
        source = ICAuthAnalyticsParams.Source.Email,
        source1 = ICAuthAnalyticsParams.Source1.Signup
    )
  }
}
