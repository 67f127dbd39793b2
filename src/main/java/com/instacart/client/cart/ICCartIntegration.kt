/*
 * Produces the cart drawer's render model as a stream and connects the drawer's user actions to
 * app navigation. The cart formula is started with callbacks that route through the main router,
 * and the express and close callbacks also hide the cart through the effect relay. Each model the
 * formula emits is wrapped in Output and merged with a stream of cart update errors, which only
 * show toasts. Until the formula emits, subscribers see an Output with a null model.
 */
package com.instacart.client.cart

import com.instacart.client.cart.drawer.ICCartDrawerDI.Component
import com.instacart.client.cart.drawer.ICCartDrawerRenderModel
import com.instacart.client.cart.drawer.ICCartFormula
import com.instacart.client.forter.ICForterSdkDelegate
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.rxjava3.ObservableFormula
import com.instacart.client.items.ICItemViewSelection
import com.instacart.client.retailer.ICRetailerInfoTab
import io.reactivex.rxjava3.core.Observable

class ICCartIntegration(
    private val cartComponent: Component,
    private val mainRouter: ICMainRouter,
    private val effectRelay: ICMainEffectRelay,
    private val forterDelegate: ICForterSdkDelegate,
    // so we can listen for updates and show toast
    private val cartService: ICCartService,
    private val toastManager: ICToastManager
) : ObservableFormula<Unit, ICCartIntegration.Output>() {

    data class Output(val model: ICCartDrawerRenderModel?)

    override fun initialValue(input: Unit): Output {
        return Output(null)
    }

    /**
     * switchMap drops the previous cart controller's error stream whenever a new controller
     * arrives, so only the current cart's errors can raise a toast.
     */
    override fun observable(input: Unit): Observable<Output> {
        // Cart update errors only show a toast and emit nothing
        val errorEvents = cartService.currentCartControllerStream()
            .switchMap { cartController -> cartController.controllerDelegate.cartUpdateErrorStream() }
            .flatMap {
                // Errors without text show no toast.
                it.error.errorText?.let { toastManager.showToast(it) }
                // Returning empty keeps the merged stream's emissions limited to formula outputs.
                Observable.empty<Output>()
            }

        // Each callback passed here runs when the drawer reports the matching action. The express
        // callback calls toggleCart(false) before routing, so the drawer is hidden before express
        // opens, and closeCart hides it without routing.
        return cartComponent.cartFormula()
            .start(
                ICCartFormula.Input(
                    onCartOpened = forterDelegate::onCartOpened,
                    navigateToCartItem = { itemViewSelection ->
                        when (itemViewSelection) {
                            is ICItemViewSelection.ItemSelection -> {
                                // Both branches call routeToItem with the selection narrowed to
                                // its subtype by the when check.
                                mainRouter.routeToItem(itemViewSelection)
                            }

                            is ICItemViewSelection.RouteActionItemSection -> {
                                mainRouter.routeToItem(itemViewSelection)
                            }
                        }
                    },
                    navigateToCartList = {
                        mainRouter.routeTo(ICAppRoute.CartList)
                    },
                    navigateToCartManagement = { cartId ->
                        mainRouter.routeTo(ICAppRoute.CartManagement(cartId))
                    },
                    navigateToExpress = {
                        effectRelay.toggleCart(false)
                        mainRouter.routeTo(ICAppRoute.Express())
                    },
                    navigateToExpressPlacement = { actionData ->
                        mainRouter.routeTo(ICAppRoute.ExpressPlacementModal(actionData.path, force = true))
                    },
                    navigateToServiceTimes = {
                        mainRouter.routeTo(ICAppRoute.RetailerInfo(it.retailer, initialTab = ICRetailerInfoTab.fromServiceType(it.serviceType)))
                    },
                    navigateToDeliveryPromoModal = {
                        mainRouter.routeTo(ICAppRoute.DeliveryPromoModal(it.path))
                    },
                    closeCart = {
                        effectRelay.toggleCart(false)
                    }
                )
            )
            .map { Output(it) }
            .mergeWith(errorEvents)
    }
}
