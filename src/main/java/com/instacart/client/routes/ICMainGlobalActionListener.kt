/*
 * Handles global actions by forwarding each one to a single collaborator and keeps no state.
 * Routes and modals go to the main router, low-stock and bundle changes go to the effect relay,
 * and cart refreshes go to the cart service.
 */
package com.instacart.client.routes

import arrow.core.Some
import com.instacart.client.api.action.ICModalConfiguration
import com.instacart.client.cart.ICCartService
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter

class ICMainGlobalActionListener(
    private val mainRouter: ICMainRouter,
    private val effectRelay: ICMainEffectRelay,
    private val cartService: ICCartService
) : ICGlobalActionRouter.Controller {

    override fun navigateToRoute(route: ICAppRoute) {
        mainRouter.routeTo(route)
    }

    override fun renderModal(modalConfiguration: ICModalConfiguration) {
        // The configuration is wrapped in Some because the relay carries optional values.
        mainRouter.modalRelay.accept(Some(modalConfiguration))
    }

    override fun showLowStockModal(path: String) {
        effectRelay.showLowStock(path)
    }

    override fun updateBundle(params: Map<String, String>) {
        effectRelay.changeBundle(params)
    }

    override fun refreshCart() {
        cartService.forceRefresh()
    }
}
