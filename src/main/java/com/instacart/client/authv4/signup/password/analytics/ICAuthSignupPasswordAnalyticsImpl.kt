/*
 * Turns each signup-password event into one call on the shared auth analytics tracker. Each call
 * gets a parameter set derived from the DEFAULT_PARAMS base. Each event uses the base as is, or a
 * copy that changes only the source type or the step. Every method first casts the injected
 * tracker to ICAuthAnalyticsImpl, so an instance of that class must be passed in. Any other
 * ICAuthAnalytics implementation makes the first tracked event throw ClassCastException.
 */
package com.instacart.client.authv4.signup.password.analytics

import com.instacart.client.authv4.analytics.ICAuthAnalytics
import com.instacart.client.authv4.analytics.ICAuthAnalyticsImpl
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams.Source
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams.Source1
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams.SourceType
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams.Step

class ICAuthSignupPasswordAnalyticsImpl(
    val analytics: ICAuthAnalytics
) : ICAuthSignupPasswordAnalytics {

  override fun trackSignupPasswordFlow() {
    (analytics as ICAuthAnalyticsImpl).trackFlowStepView(DEFAULT_PARAMS)
  }

  override fun trackContinueButtonPress() {
    (analytics as ICAuthAnalyticsImpl).trackButtonPress(DEFAULT_PARAMS.copy(
        sourceType = SourceType.ContinueButton
    ))
  }

  /**
   * Back navigation is logged as a plain button press with the base params, so its sourceType
   * stays whatever DEFAULT_PARAMS holds, unlike the continue press.
   */
  override fun trackNavigateBack() {
    (analytics as ICAuthAnalyticsImpl).trackButtonPress(DEFAULT_PARAMS)
  }

  override fun trackFormSubmit() {
    (analytics as ICAuthAnalyticsImpl).trackFormSubmit(formParams())
  }

  override fun trackFormSuccess() {
    (analytics as ICAuthAnalyticsImpl).trackFormSuccess(formParams())
  }

  override fun trackFormErrorServer() {
    (analytics as ICAuthAnalyticsImpl).trackFormErrorServer(formParams())
  }

  override fun trackFormErrorClient() {
    (analytics as ICAuthAnalyticsImpl).trackFormErrorClient(formParams())
  }

  override fun trackPasswordInputFocus() {
    (analytics as ICAuthAnalyticsImpl).trackInputFocus(DEFAULT_PARAMS.copy(
        sourceType = SourceType.Password
    ))
  }

  override fun trackRecaptchaValidate() {
    (analytics as ICAuthAnalyticsImpl).trackRecaptchaValidate(DEFAULT_PARAMS.copy(
        sourceType = SourceType.Captcha
    ))
  }

  /**
   * Reuses the step-view event with step set to FlowComplete, which tells completion apart from
   * the Password-step view logged by trackSignupPasswordFlow.
   */
  override fun trackSignupPasswordFlowComplete() {
    (analytics as ICAuthAnalyticsImpl).trackFlowStepView(DEFAULT_PARAMS.copy(
        step = Step.FlowComplete,
    ))
  }

  /**
   * Email goes in as a separate argument here, not copied into the params, which stay at the base
   * values.
   */
  override fun trackSignupComplete() {
    (analytics as ICAuthAnalyticsImpl).trackSignupComplete(
        SourceType.Email,
        DEFAULT_PARAMS
    )
  }

  override fun trackRecaptchaSuccess() {
    (analytics as ICAuthAnalyticsImpl).trackRecaptchaSuccess(DEFAULT_PARAMS.copy(
        sourceType = SourceType.Captcha
    ))
  }

  /**
   * Shared by the submit, success, server-error and client-error events, so all four report
   * ContinueButton as their source; each call builds a new copy.
   */
  fun formParams() : ICAuthAnalyticsParams {
    return DEFAULT_PARAMS.copy(
        sourceType = SourceType.ContinueButton
    )
  }

  companion object {
    /**
     * Password step, email source and signup; the other params fields keep their constructor
     * defaults.
     */
    val DEFAULT_PARAMS: ICAuthAnalyticsParams = ICAuthAnalyticsParams(
        step = Step.Password,
        source = Source.Email,
        source1 = Source1.Signup
    )
  }
}
