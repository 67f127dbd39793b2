/*
 * Declares what the reorder feature must get from its enclosing dependency graph. This is context,
 * API and analytics access, plus reorder, cart and container collaborators.
 */
package com.instacart.client.reorder.di

import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.cart.ICCartBadgeConfigProducer
import com.instacart.client.cart.ICSaveItemQuantityEffectHandler
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.reorder.ICReorderHost

class ICReorderDI {
  /**
   * An implementer must return every getter listed here, as well as whatever the three inherited
   * interfaces require.
   */
  interface Dependencies : WithContext, WithApi, WithAnalytics {
    fun reorderModalHost(): ICReorderHost
    fun saveItemQuantityEffectHandler(): ICSaveItemQuantityEffectHandler
    fun cartItemCountProducer(): ICCartBadgeConfigProducer

    /**
     * These three getters supply the container formula, its analytics service and the logged-in
     * container parameter use case.
     */
    fun containerFormula(): ICContainerRxFormula
    fun containerAnalyticsService(): ICContainerAnalyticsService
    fun loggedInContainerParameterUseCase(): ICLoggedInContainerParameterUseCase
  }
}
