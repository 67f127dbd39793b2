/*
 * Turns the logged-in configuration stream into a stream of cart container parameters. The
 * parameters track the current cart controller, the drawer state and refresh requests. The
 * per-configuration work is delegated to ICCartContainerParamUseCaseSwitchMapContentUCT, which
 * reads this class's public services.
 */
package com.instacart.client.containers

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.actions.ICActionRouterUseCase
import com.instacart.client.cart.ICCartController
import com.instacart.client.cart.ICCartService
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable

class ICCartContainerParamUseCase(
    val cartService: ICCartService,
    val globalActionRouterUseCase: ICActionRouterUseCase,
    val loggedInConfigurationFormula: ICLoggedInConfigurationFormula
) {
    /**
     * drawerOpenEvents gates cart-update re-emissions, and each refresh emission re-sends the
     * current params through forceRefresh.
     */
    fun containerParams(
        drawerOpenEvents: Observable<Boolean>,
        refresh: Observable<Unit>
    ): Observable<UCT<ICContainerParams<CartContainerContext>>> {
        // switchMap drops work for an older configuration when a new one arrives.
        return loggedInConfigurationFormula.observable()
            .switchMap(ICCartContainerParamUseCaseSwitchMapContentUCT(this, drawerOpenEvents, refresh))
    }

    /**
     * Passed as the container context so cart modules get the controller, the update timestamp the
     * params were built for, and configuration-derived flags.
     */
    data class CartContainerContext(
        val itemFeatureFlags: ICItemFeatureFlags,
        val controller: ICCartController,
        val updatedAt: Milliseconds,
        val globalActionRouter: ICActionRouter,
        val imageLoadTrackingEnabled: Boolean
    )
}
