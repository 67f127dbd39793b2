/*
 * Effects run after a resend transition; they only record the resend button tap in analytics.
 */
package com.instacart.client.authv4.phonenumber.verification

import com.instacart.formula.Effects

internal class ResendCodeEffects(
    private val factory: ICAuthPhoneNumberVerificationContentFactory) : Effects {
    override fun execute() {
        factory.analytics.trackResendVerificationCodeButton()
    }
}
