/*
 * Sends onboarding analytics events for the address input step. Each event carries the shared
 * AddressInput step params and the user id given at construction, which may be null.
 */
package com.instacart.client.authv4.onboarding.address.analytics

import com.instacart.client.authv4.analytics.onboarding.ICAuthOnboardingAnalytics
import com.instacart.client.authv4.analytics.onboarding.ICAuthOnboardingAnalyticsEvent
import com.instacart.client.authv4.analytics.onboarding.ICAuthOnboardingAnalyticsParams

class ICAuthOnboardingAddressAnalytics(
    val userId: String?,
    val onboardingAnalytics: ICAuthOnboardingAnalytics
) {
    /**
     * Reports the address input taking focus; losing it is not reported.
     */
    fun trackSearchInputFocusChanged(hasFocus: Boolean) {
        // Only a gain of focus emits an InputFocus event, so toggling focus repeatedly sends one
        // event per gain.
        if (hasFocus) {
            onboardingAnalytics.trackEvent(ICAuthOnboardingAnalyticsEvent(ICAuthOnboardingAnalyticsEvent.EventName.InputFocus, DEFAULT_PARAMS, userId))
        }
    }

    companion object {
        val DEFAULT_PARAMS = ICAuthOnboardingAnalyticsParams(
            ICAuthOnboardingAnalyticsParams.Step.AddressInput
        )
    }
}
