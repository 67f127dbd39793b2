/*
 * Moves items into the cart whose id the action data carries, through the current cart
 * controller's delegate.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.api.cart.action.ICCartMoveItemsActionData

class ICCartRouterFactoryMoveItems(private val factory: ICCartRouterFactory) : (ICCartMoveItemsActionData) -> Unit {

    override fun invoke(data: ICCartMoveItemsActionData) {
        // Throws if no cart controller is cached, so this must only run while a cart is loaded.
        val currentCartController = factory.cartService.cartMemoryCache.currentCartController!!
        currentCartController.controllerDelegate.moveItems(data.cartId)
    }
}
