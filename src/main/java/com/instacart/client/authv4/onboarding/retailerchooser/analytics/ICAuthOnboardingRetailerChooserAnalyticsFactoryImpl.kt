/*
 * Holds the onboarding analytics instance used to build retailer-chooser analytics. It declares no
 * methods.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.analytics

import com.instacart.client.authv4.analytics.onboarding.ICAuthOnboardingAnalytics

class ICAuthOnboardingRetailerChooserAnalyticsFactoryImpl(
    val onboardingAnalytics: ICAuthOnboardingAnalytics
)
