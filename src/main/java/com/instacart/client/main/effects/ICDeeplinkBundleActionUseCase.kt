package com.instacart.client.main.effects

import android.net.Uri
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
    /**
     * The bundle refresh that resolves a deeplink: the retailer (by id or slug) and zip code that
     * it names, blank ones left out.
     */
    fun resolveDeeplinkAction(deeplink: Uri): ICRefreshBundleAction.ResolveDeeplink {
        analytics.trackDeepLinkParseAttempt(deeplink)
        return ICRefreshBundleAction.ResolveDeeplink(
            deeplink = deeplink,
            retailerId = loggedInRouterDecorator.getWarehouseId(deeplink).takeIf { it.isNotBlank() },
            retailerSlug = loggedInRouterDecorator.getRetailerSlugParam(deeplink).takeIf { it.isNotBlank() },
            zipCode = loggedInRouterDecorator.getZip(deeplink).takeIf { it.isNotBlank() }
        )
    }
}
