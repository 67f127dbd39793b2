/*
 * Assembles the account payments screen as a Feature. It builds the payment formula and its render
 * model generator from the dependencies. It supplies input callbacks for adding a payment method
 * and for closing the screen. It binds the formula's output to a view inflated from the payments
 * layout, and the screen is given an accessibility sink derived from the contract's tag.
 */
package com.instacart.client.account.payments

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.payments.ICPaymentsRepo
import com.instacart.client.paypal.ICPayPalRepository
import com.instacart.client.quicksearch.ICQuickSearchAnalytics
import com.instacart.client.router.ICRouter
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.ViewFactory
import com.instacart.formula.rxjava3.toObservable

class ICAccountPaymentFeatureFactory : FeatureFactory<ICAccountPaymentFeatureFactory.Dependencies, ICAccountPaymentsContract> {

    /**
     * Everything the feature needs from the host graph; each getter is called during initialize,
     * except paymentsRouter, which is called again on every add tap.
     */
    interface Dependencies {
        fun loggedInAppConfigurationFormula(): ICLoggedInConfigurationFormula
        fun apiServer(): ICApiServer
        fun router(): ICRouter
        fun paymentMethodUseCase(): ICPaymentsRepo
        fun resourceLocator(): ICResourceLocator
        fun analyticsInterface(): ICAnalyticsInterface
        fun toastManager(): ICToastManager
        fun dialogRenderModelFactory(): ICDialogRenderModelFactory
        fun payPalRepository(): ICPayPalRepository
        fun paymentsRouter(): ICPaymentsRouter
    }

    override fun initialize(dependencies: Dependencies, key: ICAccountPaymentsContract): Feature<*> {
        // The resource locator goes both into the generator and straight into the formula.
        val formula = ICAccountPaymentFormula(
            dependencies.loggedInAppConfigurationFormula(),
            dependencies.paymentMethodUseCase(),
            dependencies.apiServer(),
            ICAccountPaymentRenderModelGenerator(
                resources = dependencies.resourceLocator(),
                dialogFactory = ICPaymentMethodDialogUseCase(dependencies.dialogRenderModelFactory())
            ),
            dependencies.resourceLocator(),
            ICQuickSearchAnalytics(dependencies.analyticsInterface()),
            dependencies.toastManager(),
            dependencies.payPalRepository()
        )

        val router: ICRouter = dependencies.router()
        // The first callback routes an add tap for a category; the second closes this screen by
        // its key.
        val accountPaymentInput = ICAccountPaymentFormula.Input(
            { category ->
                val paymentsRouter = dependencies.paymentsRouter()
                paymentsRouter.router.routeTo(paymentsRouter.key(category))
            },
            { router.close(key) }
        )
        // The formula runs as an observable driven by the input built above.
        return Feature(
            formula.toObservable(accountPaymentInput),
            ViewFactory.fromLayout(R.layout.ic__account_fragment_payment) {
                // The accessibility controller comes from the view's context when the view is
                // created, not from Dependencies.
                val factory = ICAndroidDi.getDependency(view.context, ICAccessibilityController::class)
                val sink = factory.toSink(key.tag)

                val screen = ICAccountPaymentsScreen(view, sink)
                featureView(screen, screen)
            }
        )
    }
}
