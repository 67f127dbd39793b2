/*
 * Declares what the join group cart feature needs from its host component: API, analytics and
 * context access, plus a resource locator, logged-in configuration formula, cart service and user
 * bundle manager.
 */
package com.instacart.client.groupcart

import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.cart.ICCartService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula

object ICJoinGroupCartDI {

    interface Dependencies : WithApi, WithAnalytics, WithContext {
        fun resourceLocator(): ICResourceLocator
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        fun cartService(): ICCartService
        fun userBundleManager(): ICUserBundleManager
    }
}
