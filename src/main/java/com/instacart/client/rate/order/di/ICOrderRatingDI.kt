/*
 * Declares the dependencies the order rating feature needs from its host: API and context access,
 * plus a container formula, the logged-in configuration formula, request and container-parameter
 * use cases, and rating analytics.
 */
package com.instacart.client.rate.order.di

import com.instacart.client.api.di.WithApi
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.rate.order.ICOrderRatingAnalytics

interface ICOrderRatingDI {

  interface Dependencies : WithApi, WithContext {
    fun containerFormula(): ICContainerRxFormula
    fun sendRequestUseCase(): ICSendRequestUseCase
    fun containerParamUseCase(): ICLoggedInContainerParameterUseCase
    fun orderRatingAnalytics(): ICOrderRatingAnalytics
    fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
  }
}
