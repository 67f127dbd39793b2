package com.instacart.client.authv4.onboarding.retailerchooser.analytics

import com.instacart.client.authv4.analytics.onboarding.ICAuthOnboardingAnalytics
import com.instacart.client.authv4.analytics.onboarding.ICAuthOnboardingAnalyticsParams

/**
 * Holds the user id, which may be null, together with the onboarding analytics that events are
 * sent through.
 */
class ICAuthOnboardingRetailerChooserAnalytics(
    val userId: String?,
    val onboardingAnalytics: ICAuthOnboardingAnalytics
) {
    companion object {
        /**
         * Shared params that tag onboarding events with the StoreChooser step; one instance is
         * reused by every caller.
         */
        val DEFAULT_PARAMS = ICAuthOnboardingAnalyticsParams(ICAuthOnboardingAnalyticsParams.Step.StoreChooser)
    }
}
