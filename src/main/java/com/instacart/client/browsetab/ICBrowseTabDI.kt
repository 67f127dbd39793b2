/*
 * Declares what the browse tab needs from its host. It inherits API and analytics access and adds
 * getters for formulas, services, app info, resources and path metrics.
 */
package com.instacart.client.browsetab

import com.instacart.client.ICAppInfo
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.shop.topbar.ICShopTopBarFormula

interface ICBrowseTabDI {
  /**
   * The host component implements this so the browse tab can be built without knowing how each
   * dependency is created.
   */
  interface Dependencies : WithApi, WithAnalytics {

    fun cartBadgeFormula(): ICCartBadgeFormula

    fun containerAnalyticsService(): ICContainerAnalyticsService

    fun appInfo(): ICAppInfo

    fun resourceLocator(): ICResourceLocator

    fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula

    fun shopTopBarFormula(): ICShopTopBarFormula

    fun pathMetricsFactory(): ICPathMetrics.Factory
  }
}
