/*
 * Declares the dependency contract for the pickup vehicle info component. It combines the
 * inherited context, API, analytics and pickup providers with accessors for the container formula,
 * container analytics service and logged-in container parameters.
 */
package com.instacart.client.vehicleinfo.di

import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.pickup.WithPickup

interface ICPickupVehicleInfoDI {
  /**
   * An implementation must supply every inherited provider as well as the three accessors declared
   * below.
   */
  interface Dependencies :
    WithContext,
    WithApi,
    WithAnalytics,
    WithPickup {
    fun containerFormula(): ICContainerRxFormula
    fun containerAnalyticsService(): ICContainerAnalyticsService
    fun loggedInContainerParameterUseCase(): ICLoggedInContainerParameterUseCase
  }
}
