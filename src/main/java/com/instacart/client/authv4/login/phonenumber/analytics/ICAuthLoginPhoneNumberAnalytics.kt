package com.instacart.client.authv4.login.phonenumber.analytics

/**
 * Analytics of the phone number tab of the log-in screen.
 */
interface ICAuthLoginPhoneNumberAnalytics {
    fun trackPhoneNumberInputFocus()
    fun trackLoginButtonPress()
    fun trackGoogleSsoButtonPress()
    fun trackFacebookSsoButtonPress()
    fun trackFormSuccess()
    fun trackFormErrorServer()
}
