package com.instacart.client.auth.sso

import com.instacart.client.ICAppInfo
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.auth.core.analytics.ICLoggedOutAnalyticsService
import com.instacart.client.country.ICCountryService
import com.instacart.client.loggedout.ICLoggedOutFlowInfoUseCase

/**
 * What every single sign-on activity takes from the app graph.
 */
interface WithOauth {
    fun accessibilityService(): ICAccessibilityManager
    fun appInfo(): ICAppInfo
    fun baseUrl(): ICCountryService.BaseUrl
    fun loggedOutAnalyticsService(): ICLoggedOutAnalyticsService
    fun loggedOutFlowInfoUseCase(): ICLoggedOutFlowInfoUseCase
}
