/*
 * Declares what the start-group-cart feature needs from its host: context and API access through
 * WithContext and WithApi, plus deeplink routing, analytics, a start-group-cart router, the
 * logged-in container use case and user bundles.
 */
package com.instacart.client.groupcart

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.di.WithApi
import com.instacart.client.browse.containers.ICLoggedInContainerUseCase
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.deeplink.ICDeeplinkRouter
import com.instacart.client.di.dependencies.WithContext

object ICStartGroupCartDI {
    interface Dependencies :
        WithContext,
        WithApi {
        fun deeplinkRouter(): ICDeeplinkRouter
        fun analyticsInterface(): ICAnalyticsInterface
        fun startGroupCartRouter(): ICStartGroupCartRouter
        fun loggedInContainerUseCase(): ICLoggedInContainerUseCase
        fun userBundleManager(): ICUserBundleManager
    }
}
