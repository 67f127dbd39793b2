/*
 * Declares the analytics events fired by the email signup screen, one method per user or form
 * event.
 */
package com.instacart.client.authv4.signup.email.analytics

interface ICAuthSignupEmailAnalytics {
  fun trackSignupFlowStart()
  fun trackEmailInputFocus()
  fun trackContinueButtonPress()
  fun trackFormSubmit()
  fun trackFormSuccess()
  fun trackFormErrorServer()
  fun trackFormErrorClient()
  fun trackScreenExit()
}
