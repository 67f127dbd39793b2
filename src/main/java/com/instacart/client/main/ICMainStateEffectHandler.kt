package com.instacart.client.main

import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.deeplink.ICDeeplinkAnalyticsService

/**
 * This handler holds the user bundle and deeplink analytics dependencies for main-state effects.
 */
class ICMainStateEffectHandler(
    val userBundleManager: ICUserBundleManager,
    val deepLinkAnalyticsService: ICDeeplinkAnalyticsService,
)
