/*
 * Builds the add-EBT-card feature for one contract key. It pulls services from Dependencies into a
 * new ICAccountAddEbtCardFormula, then turns that formula into an observable driven by an Input
 * made from the key. That observable is paired with a view inflated from the add-EBT layout. The
 * key's path and tracking pass straight into the Input, and the same key is given back to the
 * router when the screen closes.
 */
package com.instacart.client.account.payments.ebt

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.payments.ICPaymentsRepo
import com.instacart.client.router.ICRouter
import com.instacart.client.routes.ICWebUrlRouter
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.ViewFactory
import com.instacart.formula.rxjava3.toObservable

class ICAccountAddEbtCardFeatureFactory : FeatureFactory<ICAccountAddEbtCardFeatureFactory.Dependencies, ICAccountAddEbtCardContract> {

    /**
     * Services the host must supply; each is fetched while the formula and its Input are being
     * built.
     */
    interface Dependencies {
        fun loggedInContainerFormula(): ICLoggedInContainerFormula
        fun paymentsRepo(): ICPaymentsRepo
        fun v3AnalyticsTracker(): ICV3AnalyticsTracker
        fun sendRequestUseCase(): ICSendRequestUseCase
        fun toastManager(): ICToastManager
        fun router(): ICRouter
        fun resourceLocator(): ICResourceLocator
    }

    /**
     * Each call builds a new formula and Input, so no formula state is shared between
     * initializations.
     */
    override fun initialize(
        dependencies: Dependencies,
        key: ICAccountAddEbtCardContract
    ): Feature<*> {
        val formula = ICAccountAddEbtCardFormula(
            containerFormula = dependencies.loggedInContainerFormula(),
            sendRequest = dependencies.sendRequestUseCase(),
            methodCreatedUseCase = dependencies.paymentsRepo(),
            resources = dependencies.resourceLocator(),
            analytics = ICWebUrlRouter(dependencies.v3AnalyticsTracker())
        )
        // The onClose lambda captures this key, so the router closes the screen that was opened
        // with it.
        return Feature(
            formula.toObservable(
                input = ICAccountAddEbtCardFormula.Input(
                    containerPath = key.path,
                    onShowSnack = dependencies.toastManager()::showSnackbar,
                    onClose = { dependencies.router().close(key) },
                    tracking = key.tracking
                )
            ),
            ViewFactory.fromLayout(R.layout.ic__account_fragment_add_ebt) {
                // Wraps the inflated root view in the screen class that the feature's output is
                // bound to.
                featureView(ICAccountAddEbtCardScreen(view))
            }
        )
    }
}
