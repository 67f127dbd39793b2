package com.instacart.client.browse.search.specialrequest

import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.cart.ICCartItemLegacyAttributes
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.cart.ICCartController
import com.instacart.client.cart.ICCartService
import java.math.BigDecimal

/**
 * Puts the item that a special request made into the current cart, at the quantity asked for. The
 * line keeps the item's unlisted mark, so the cart holds it though no catalog lists it as available.
 */
class ICSpecialRequestHostImpl(
    private val cartService: ICCartService
) : ICSpecialRequestHost {

    override fun addSpecialRequestItem(item: ICItem, quantity: BigDecimal) {
        val cartItem = ICCartItem.create(ICLegacyItemId(item.id), ICCartItemLegacyAttributes(unlisted = item.isUnlisted), quantity)
        val controller = cartService.cartMemoryCache.currentCartController
        controller.syncEventStream.accept(ICCartController.SyncEvent.Items(updated = listOf(cartItem)))
        controller.controllerDelegate.updateCartItems(listOf(cartItem))
    }
}
