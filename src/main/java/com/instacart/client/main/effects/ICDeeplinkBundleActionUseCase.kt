package com.instacart.client.main.effects

import com.instacart.client.deeplink.ICDeeplinkAnalyticsService
import com.instacart.client.deeplink.ICLoggedInRouterDecorator

/**
 * Holds the logged-in router decorator and deeplink analytics, but declares no behavior of its
 * own.
 */
class ICDeeplinkBundleActionUseCase(
    private val loggedInRouterDecorator: ICLoggedInRouterDecorator,
    private val analytics: ICDeeplinkAnalyticsService
) {
}
