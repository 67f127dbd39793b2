package com.instacart.client.cart.drawer

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.cart.action.ICCartMoveItemsActionData
import com.instacart.client.api.cart.action.ICExpressPlacementModalActionData
import com.instacart.client.api.cart.action.ICNavigateToServiceTimesActionData

/**
 * Routes the actions of the cart drawer's modules to the drawer's callbacks; unmatched actions
 * are logged and dropped by the built router.
 */
fun ICCartRouterFactory.createRouter(input: ICCartFormula.Input): ICActionRouter {
    return ICActionRouter.Builder()
        .onData<ICCartMoveItemsActionData>("cart_move_items", ICCartRouterFactoryMoveItems(this))
        .onData<ICNavigateToServiceTimesActionData>("navigate_to_service_times", ICCartRouterFactoryNavigateToServiceTimes(input))
        .onData<ICExpressPlacementModalActionData>("express_placement_modal", input.navigateToExpressPlacement)
        .onData<ICNavigateToContainerData>("navigate_to_container", input.navigateToDeliveryPromoModal)
        .onType("navigate_to_express", input.navigateToExpress)
        .onType("navigate_to_cart_list", input.navigateToCartList)
        .build()
}
