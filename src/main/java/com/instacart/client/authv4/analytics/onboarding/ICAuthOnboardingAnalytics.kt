package com.instacart.client.authv4.analytics.onboarding

/**
 * Marker type with no members; callers that need tracking use the implementation's trackEvent.
 */
interface ICAuthOnboardingAnalytics
