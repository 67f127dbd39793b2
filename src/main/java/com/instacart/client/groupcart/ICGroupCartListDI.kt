/*
 * Lists what the group cart list feature needs from its host: context and both API accessors
 * through the With interfaces, plus analytics, the cart service, the account service and the user
 * bundle manager.
 */
package com.instacart.client.groupcart

import com.instacart.client.account.ICAccountService
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.di.WithV2Api
import com.instacart.client.cart.ICCartService
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.di.dependencies.WithContext

object ICGroupCartListDI {
  interface Dependencies : WithContext, WithApi, WithV2Api {
    fun analyticsInterface(): ICAnalyticsInterface
    fun cartService(): ICCartService
    fun accountService(): ICAccountService
    fun userBundleManager(): ICUserBundleManager
  }
}
