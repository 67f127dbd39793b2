/*
 * Builds the universal trials component from the host's dependencies and wraps it in a
 * DisposableScope for the caller to hold and later dispose. Dependencies lists what the host must
 * supply: API, V2 API and analytics access through its parent interfaces, plus container,
 * resource, payment, toast, order and subscription collaborators.
 */
package com.instacart.client.express.universaltrials.di

import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.di.WithV2Api
import com.instacart.client.api.express.ICExpressUniversalTrialsHost
import com.instacart.client.api.express.modules.ICExpressSelectedPaymentMethodStore
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.formula.android.DisposableScope
import com.instacart.client.express.universaltrials.ICExpressPlaceOrderActionHandler
import com.instacart.client.payments.ICPaymentsRepo
import com.instacart.client.toasts.ICToastManager

object ICExpressUniversalTrialsFlowDI {
    @JvmStatic
    fun createComponent(dependencies: Dependencies): DisposableScope<ICExpressUniversalTrialsComponent> {
        // The dispose action is an empty lambda, so disposing the scope runs no cleanup.
        return DisposableScope(
            DaggerICExpressUniversalTrialsComponent(dependencies),
            {}
        )
    }

    /**
     * Any host implementing this interface can be passed to createComponent, and each accessor
     * supplies one collaborator to the component.
     */
    interface Dependencies : WithApi, WithV2Api, WithAnalytics {
        fun containerAnalyticsService(): ICContainerAnalyticsService
        fun loggedInContainerFormula(): ICLoggedInContainerFormula
        fun resourceLocator(): ICResourceLocator
        fun paymentMethodUseCase(): ICPaymentsRepo
        fun selectedPaymentStore(): ICExpressSelectedPaymentMethodStore
        fun toastManager(): ICToastManager
        fun expressPlaceOrderActionHandler(): ICExpressPlaceOrderActionHandler
        fun subscriptionHost(): ICExpressUniversalTrialsHost
    }
}
