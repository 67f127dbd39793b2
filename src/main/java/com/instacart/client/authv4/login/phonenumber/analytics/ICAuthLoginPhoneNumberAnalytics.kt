package com.instacart.client.authv4.login.phonenumber.analytics

/**
 * Marker type; the implementation adds its tracking methods beyond this contract.
 */
interface ICAuthLoginPhoneNumberAnalytics {
}
