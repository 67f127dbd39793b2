/*
 * Declares the dependency contract a browse container needs from its host. Dependencies extends
 * the context and API providers and adds accessors for analytics trackers, the logged-in
 * configuration formula, module data, row factories, cart badge, retailer change and the container
 * formula factory. The outer interface declares no members of its own and only namespaces
 * Dependencies.
 */
package com.instacart.client.browse.containers

import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.di.WithApi
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.loggedin.ICChangeRetailerUseCase
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.modules.views.ICGeneralRowFactory

interface ICBrowseContainerDI {

    /**
     * An implementer must supply every accessor here in addition to those inherited from
     * WithContext and WithApi.
     */
    interface Dependencies : WithContext,
        WithApi {
        fun v3AnalyticsTracker(): ICV3AnalyticsTracker
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        fun containerAnalyticsService(): ICContainerAnalyticsService
        fun moduleDataService(): ICModuleDataService
        fun pathMetricsFactory(): ICPathMetrics.Factory
        fun resourceLocator(): ICResourceLocator
        fun changeRetailerUseCase(): ICChangeRetailerUseCase
        fun generalRowFactory(): ICGeneralRowFactory
        fun cartBadgeFormula(): ICCartBadgeFormula
        fun performanceAnalyticsService(): ICPerformanceAnalyticsService
        fun containerFormulaFactory(): ICContainerFormula.Factory
    }
}
