package com.instacart.client.itemdetails.footer

import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.cart.ICCartService
import com.instacart.client.cart.ICSaveItemQuantity
import com.instacart.client.cart.ICSaveItemQuantityEffectHandler
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.items.ICItemQuantity

/**
 * Item quantities of the signed-in user's current cart: read from the cart, saved through the
 * cart's quantity handler. The quantity type can be switched except while the active cart adds to
 * an order being delivered.
 */
class ICItemQuantityHostImpl(
    private val cartService: ICCartService,
    private val userBundleManager: ICUserBundleManager,
    private val saveQuantityHandler: ICSaveItemQuantityEffectHandler,
) : ICItemQuantityHost {

    override fun getItemQuantity(itemId: ICLegacyItemId): ICItemQuantity {
        return cartService.cartMemoryCache.currentCartController.getItemQuantity(itemId)
    }

    override fun orderDeliveryCartId(): String = cartService.currentCartId()

    override fun quantityTypeToggleAllowed(): Boolean {
        return userBundleManager.userBundle?.currentUser?.activeCart?.shoppingContext != "order_delivery"
    }

    override fun saveItemQuantity(save: ICSaveItemQuantity) {
        saveQuantityHandler.saveItem(save)
    }
}
