/*
 * Carries out two kinds of side effects for the main state: refresh actions become
 * ICUserBundleManager calls, and pending navigation actions are checked for a deeplink to report
 * to analytics.
 */
package com.instacart.client.main

import com.instacart.client.core.ICPendingAction
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.deeplink.ICDeeplinkAnalyticsService
import com.instacart.client.main.effects.ICRefreshBundleAction
import com.instacart.client.main.navigation.ICNavigationAction

class ICMainStateEffectHandler(
    val userBundleManager: ICUserBundleManager,
    val deepLinkAnalyticsService: ICDeeplinkAnalyticsService,
) {
    fun handleRefresh(action: ICRefreshBundleAction) {
        // Bundle updates skip invalidating the server cache, and deeplink resolution gets empty
        // strings for any missing retailer id, slug or zip code.
        when (action) {
            is ICRefreshBundleAction.UpdateUserBundle -> userBundleManager.updateBundle(action.userBundleEffect, invalidateServerCache = false)
            is ICRefreshBundleAction.ResolveDeeplink -> userBundleManager.resolveDeeplink(
                action.deeplink, action.retailerId.orEmpty(), action.retailerSlug.orEmpty(), action.zipCode.orEmpty()
            )
        }
    }

    /**
     * The screens show the action from the bootstrap data; a deeplink that led to it counts as
     * parsed.
     */
    fun handleNavigation(action: ICPendingAction<ICNavigationAction>) {
        // Only actions that carry a deeplink are tracked, and no navigation is performed here.
        action.actionData.deeplink?.let { deepLinkAnalyticsService.trackDeepLinkParseSuccess(it) }
    }
}
