/*
 * Builds the toolkit's Dagger component from a dependency interface that the host implements. It
 * returns the component in a DI-layer DisposableScope whose dispose action does nothing.
 * Dependencies lists what the host must provide, on top of context and analytics: container
 * analytics, the logged-in container formula, payments, resources, the selected payment store, the
 * subscription host and toasts.
 */
package com.instacart.client

import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.express.ICExpressUniversalTrialsHost
import com.instacart.client.api.express.modules.ICExpressSelectedPaymentMethodStore
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.di.scopes.DisposableScope
import com.instacart.client.payments.ICPaymentsRepo
import com.instacart.client.toasts.ICToastManager

object ICExpressToolkitFlowDI {
  fun createComponent(dependencies: Dependencies): DisposableScope<ICExpressToolkitComponent> {
    val component = DaggerICExpressToolkitComponent(dependencies)
    // The component holds nothing that needs releasing on dispose.
    return DisposableScope(component) {}
  }

  /**
   * Each accessor here, along with those inherited from WithContext and WithAnalytics, is a
   * provision the generated component is built from.
   */
  interface Dependencies : WithContext, WithAnalytics {
    fun containerAnalyticsService(): ICContainerAnalyticsService
    fun loggedInContainerFormula(): ICLoggedInContainerFormula
    fun paymentMethodUseCase(): ICPaymentsRepo
    fun resourceLocator(): ICResourceLocator
    fun selectedPaymentStore(): ICExpressSelectedPaymentMethodStore
    fun subscriptionHost(): ICExpressUniversalTrialsHost
    fun toastManager(): ICToastManager
  }
}
