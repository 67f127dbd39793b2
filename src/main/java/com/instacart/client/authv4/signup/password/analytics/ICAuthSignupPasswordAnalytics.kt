/*
 * Declares the events the signup password step reports: step views, button presses, input focus,
 * form outcomes, reCAPTCHA checks and signup completion.
 */
package com.instacart.client.authv4.signup.password.analytics

interface ICAuthSignupPasswordAnalytics {
  fun trackSignupPasswordFlow()
  fun trackContinueButtonPress()
  fun trackNavigateBack()
  fun trackFormSubmit()
  fun trackFormSuccess()
  fun trackFormErrorServer()
  fun trackFormErrorClient()
  fun trackPasswordInputFocus()
  fun trackRecaptchaValidate()
  fun trackSignupPasswordFlowComplete()
  fun trackSignupComplete()
  fun trackRecaptchaSuccess()
}
