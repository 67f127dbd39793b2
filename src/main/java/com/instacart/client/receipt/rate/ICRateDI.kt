/*
 * Assembles the formula store for the rate activity. createStore builds a component from the host
 * dependencies, the activity store context and the flow callbacks. It then pulls the rating,
 * confirmation, receipt and issues pieces and hands them to ICRateModule's fragment contracts,
 * while ICRateActivityStoreInitializer configures the activity with that same component. The
 * nested Dependencies interface lists what the host graph must supply.
 */
package com.instacart.client.receipt.rate

import com.instacart.client.accessibility.WithAccessibility
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.receipt.rate.ICRatingDetailsUseCase
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.browse.orders.ICReceiptLinkUseCase
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.ui.ICGeneralAdapterDelegateFactory
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.dialog.ICSimpleEditTextEventBus
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.network.ICWebPageRouterFactory
import com.instacart.client.network.ICWebViewHeaderProvider
import com.instacart.client.orderissues.ICOrderIssuesContractFactory
import com.instacart.client.orderissues.ICOrderIssuesFormula
import com.instacart.client.rate.confirmation.ICOrderRatingConfirmationFormula
import com.instacart.client.rate.order.di.ICOrderRatingDI
import com.instacart.client.toasts.ICToastRenderView
import com.instacart.client.ui.WithCoreUI
import com.instacart.formula.android.ActivityStore
import com.instacart.formula.android.ActivityStoreContext

object ICRateDI {

    fun createStore(
        context: ActivityStoreContext<ICRateActivity>,
        callbacks: ICRateFlowCallbacks,
        dependencies: Dependencies
    ): ActivityStore<ICRateActivity> {
        // Built once per call, so the activity setup and every fragment contract below share this
        // single component instance.
        val component = DaggerICRateComponent(dependencies, context, callbacks)

        val ratingFormula = component.iCOrderRatingFormulaProvider.get()
        // The rating formula comes from the component, while the confirmation formula is built
        // here directly from three host dependency getters.
        val confirmationFormula = ICOrderRatingConfirmationFormula(
            dependencies.orderRatingAnalytics(),
            dependencies.loggedInContainerFormula(),
            dependencies.loggedInConfigurationFormula(),
        )

        // Passed on as the provider itself with no get(), so the module decides when the receipt
        // formula is obtained.
        val receiptView = component.iCReceiptFormulaProvider
        // Taken straight from the host dependencies rather than from the component.
        val issuesFormula = dependencies.orderIssuesFormula()

        // The toast manager is resolved once here and passed as an instance alongside the other
        // pieces.
        return context.store(
            configureActivity = ICRateActivityStoreInitializer(component),
            content = ICRateModule.fragmentContracts(
                context,
                callbacks,
                ratingFormula,
                confirmationFormula,
                component,
                receiptView,
                issuesFormula,
                component.toastManagerProvider.get()
            )
        )
    }

    /**
     * The With* interfaces and ICOrderRatingDI.Dependencies contribute shared services;
     * orderRatingAnalytics and loggedInConfigurationFormula, used above, are not declared below,
     * so they come from one of those inherited interfaces.
     */
    interface Dependencies :
        WithContext,
        WithAccessibility,
        WithApi,
        WithAnalytics,
        WithCoreUI,
        ICOrderRatingDI.Dependencies {
        fun apolloApi(): ICApolloApi
        fun userBundleManager(): ICUserBundleManager
        fun webViewHeaderProvider(): ICWebViewHeaderProvider
        fun loggedInContainerFormula(): ICLoggedInContainerFormula
        fun webPageRouterFactory(): ICWebPageRouterFactory
        fun orderV2Repo(): ICOrderV2Repo
        fun generalAdapterDelegateFactory(): ICGeneralAdapterDelegateFactory
        fun resourceLocator(): ICResourceLocator
        fun ratingDetailsUseCase(): ICRatingDetailsUseCase
        fun orderIssuesFormula(): ICOrderIssuesFormula
        fun orderIssuesContractFactory(): ICOrderIssuesContractFactory
        fun receiptLinkUseCase(): ICReceiptLinkUseCase
        fun simpleEditTextEventBus(): ICSimpleEditTextEventBus
        fun toastRenderView(): ICToastRenderView
        fun layoutAnalytics(): ICLayoutAnalytics
        fun dialogRenderModelFactory(): ICDialogRenderModelFactory
    }
}
