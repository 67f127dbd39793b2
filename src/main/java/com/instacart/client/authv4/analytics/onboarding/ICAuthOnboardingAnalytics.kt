package com.instacart.client.authv4.analytics.onboarding

/**
 * Tracks the post-sign-up onboarding events under the "onboarding." prefix.
 */
interface ICAuthOnboardingAnalytics {
    fun trackEvent(event: ICAuthOnboardingAnalyticsEvent)
}
