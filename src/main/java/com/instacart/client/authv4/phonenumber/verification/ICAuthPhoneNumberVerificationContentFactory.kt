/*
 * Holds the verification analytics, which ResendCodeEffects reads to track resend taps.
 */
package com.instacart.client.authv4.phonenumber.verification

import com.instacart.client.authv4.phonenumber.verification.analytics.ICAuthPhoneNumberVerificationAnalytics

class ICAuthPhoneNumberVerificationContentFactory(
    val analytics: ICAuthPhoneNumberVerificationAnalytics
)
