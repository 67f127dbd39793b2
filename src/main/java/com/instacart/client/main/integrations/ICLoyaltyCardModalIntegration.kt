/*
 * Builds the loyalty card modal's state stream for one contract key. It wires
 * ICLoyaltyCardModalFormula with dependencies from the main component and hands it callbacks.
 * Closing the modal closes the key through the main router. Retailer navigation opens a
 * retailer-info screen. Toasts go through the action router, URLs open as web routes, and dialogs
 * are pushed to the alert relay.
 */
package com.instacart.client.main.integrations

import com.instacart.client.api.action.ICAction
import com.instacart.client.core.func.into
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.price.parity.ICLoyaltyCardModalContract
import com.instacart.client.price.parity.ICLoyaltyCardModalFormula
import com.instacart.client.retailer.ICRetailerInfoTab
import com.instacart.client.retailerinfo.ICRetailerInfoContract
import com.instacart.client.starmarket.R
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable

class ICLoyaltyCardModalIntegration : Integration<ICMainComponent, ICLoyaltyCardModalContract, Any>() {
    /**
     * with(component) lets the dependency getters below be called without a receiver; the
     * formula's state Observable is the value returned.
     */
    override fun create(component: ICMainComponent, key: ICLoyaltyCardModalContract): Observable<*> = with(component) {
        // The router is fetched once and captured by the close, retailer, toast and URL callbacks,
        // so they all act on the same instance.
        val mainRouter = mainRouter()
        // A new formula is built on each create call, so no formula state is shared between two
        // opened modals.
        ICLoyaltyCardModalFormula(
            containerFormula = loggedInContainerFormulaRx(),
            analytics = loyaltyCardModalAnalytics(),
            sendRequestUseCase = sendRequestUseCase(),
            worker = loyaltyCardWorker(),
            bundleManager = userBundleManager()
        ).state(
            ICLoyaltyCardModalFormula.Input(
                containerPath = key.path,
                onCloseModal = into(key, mainRouter::close),
                onShowDialog = { effectRelay().alertRelay.accept(it) },
                onNavigateToRetailer = {
                    val retailer = it.retailer
                    val contract = ICRetailerInfoContract(
                        "${retailer.slug}/next_gen/retailer_information/about",
                        it.queryParams,
                        ICRetailerInfoTab.DEFAULT,
                        "retailer info",
                        R.layout.ic__retailer_info_container
                    )
                    mainRouter.routeTo(ICAppRoute.Contract(contract))
                },
                onShowToastNotification = {
                    mainRouter.actionRouter.route(ICAction(type = "show_toast_notification", data = it))
                },
                onNavigateToUrl = {
                    mainRouter.routeTo(ICAppRoute.WebUrl(it.url))
                }
            )
        )
    }
}
