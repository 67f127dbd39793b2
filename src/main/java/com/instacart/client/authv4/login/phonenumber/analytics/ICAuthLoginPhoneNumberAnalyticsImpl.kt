/*
 * Turns each phone-number log-in event into an ICAuthAnalytics call, building its parameters by
 * copying one shared default set and overriding a single field. Every event keeps step Login,
 * source Phone and source1 Login unless overridden. Button presses set sourceType to the pressed
 * button, form events set it to PhoneNumber, and the flow-complete event replaces the step
 * instead.
 */
package com.instacart.client.authv4.login.phonenumber.analytics

import com.instacart.client.authv4.analytics.ICAuthAnalytics
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams

class ICAuthLoginPhoneNumberAnalyticsImpl(
  val analytics: ICAuthAnalytics
) : ICAuthLoginPhoneNumberAnalytics {

  override fun trackPhoneNumberInputFocus() {
    analytics.trackInputFocus(
      params = formParams()
    )
  }

  fun trackContinueButtonPress() {
    analytics.trackButtonPress(
      params = DEFAULT_PARAMS.copy(
        sourceType = ICAuthAnalyticsParams.SourceType.ContinueButton
      )
    )
  }

  fun trackLoginFlowComplete() {
    analytics.trackFlowStepView(
      params = DEFAULT_PARAMS.copy(
        step = ICAuthAnalyticsParams.Step.FlowComplete
      )
    )
  }

  /**
   * The log-in button is reported as the continue button, so both events carry the ContinueButton
   * source type.
   */
  override fun trackLoginButtonPress() = trackContinueButtonPress()

  override fun trackGoogleSsoButtonPress() = analytics.trackButtonPress(googleSsoParams())

  override fun trackFacebookSsoButtonPress() = analytics.trackButtonPress(facebookSsoParams())

  override fun trackFormSuccess() = analytics.trackFormSuccess(formParams())

  override fun trackFormErrorServer() = analytics.trackFormErrorServer(formParams())

  fun googleSsoParams(): ICAuthAnalyticsParams = DEFAULT_PARAMS.copy(sourceType = ICAuthAnalyticsParams.SourceType.GoogleSSO)

  fun facebookSsoParams(): ICAuthAnalyticsParams = DEFAULT_PARAMS.copy(sourceType = ICAuthAnalyticsParams.SourceType.FacebookSSO)

  fun formParams(): ICAuthAnalyticsParams = DEFAULT_PARAMS.copy(
    sourceType = ICAuthAnalyticsParams.SourceType.PhoneNumber
  )

  private companion object {
    // Built once in the companion; every event derives its own params from it through copy.
    val DEFAULT_PARAMS = ICAuthAnalyticsParams(
      step = ICAuthAnalyticsParams.Step.Login,
      source = ICAuthAnalyticsParams.Source.Phone,
      source1 = ICAuthAnalyticsParams.Source1.Login,
    )
  }
}
