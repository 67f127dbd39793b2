/*
 * Adapts ICCartService to the ICCheckoutCartManager interface, so checkout code can read and edit
 * cart items without calling the cart service directly. The two event streams pass straight
 * through. Every item read or write goes through cartMemoryCache.currentCartController, which is
 * looked up again on each call rather than stored.
 */
package com.instacart.client.checkout.v3.di

import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.cart.ICItemReplacementInfo
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.cart.ICCartService
import com.instacart.client.cart.event.ICCartEvent
import com.instacart.client.checkout.v2.ICCheckoutCartManager
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.items.ICItemQuantity

import io.reactivex.rxjava3.core.Observable

class ICCartServiceCheckoutCartManager(private val cartService: ICCartService) : ICCheckoutCartManager {
    override fun cartEventStream(): Observable<ICCartEvent> {
        return cartService.cartEventStream()
    }

    override fun cartUpdatedStream(): Observable<Pair<String, Milliseconds>> {
        return cartService.cartUpdatedStream()
    }

    override fun getItemQuantity(legacyItemId: ICLegacyItemId): ICItemQuantity =
        cartService.cartMemoryCache.currentCartController.getItemQuantity(legacyItemId)

    /**
     * Builds the replacement info from the cart item. For the id and the name, the fields of the
     * nested replacementItem win, and the flat replacementItemId and replacementItemName are used
     * only when replacementItem is null.
     */
    override fun getReplacement(legacyItemId: ICLegacyItemId): ICItemReplacementInfo {
        // ICCartItem.EMPTY is passed to findCartItemV2 as a fallback, and the !! still throws a
        // NullPointerException if the lookup returns null.
        val cartItem = cartService
            .cartMemoryCache
            .currentCartController
            .findCartItemV2(legacyItemId, ICCartItem.EMPTY)!!
        return ICItemReplacementInfo(
            cartItem.replacementPolicy,
            cartItem.replacementItem?.legacyId ?: cartItem.replacementItemId,
            cartItem.replacementItem?.name ?: cartItem.replacementItemName
        )
    }

    /**
     * Looks up the item the same way getReplacement does, so the same null rule applies, and
     * returns its specialInstructions, which may be null.
     */
    override fun getSpecialInstructions(legacyItemId: ICLegacyItemId): String? {
        val cartItem = cartService
            .cartMemoryCache
            .currentCartController
            .findCartItemV2(
                legacyItemId,
                ICCartItem.EMPTY
            )!!
        return cartItem.specialInstructions
    }

    override fun updateQuantity(legacyItemId: ICLegacyItemId, quantity: ICItemQuantity) {
        cartService.cartMemoryCache.currentCartController.updateQuantity(legacyItemId, quantity)
    }

    override fun updateSpecialInstructions(legacyItemId: ICLegacyItemId, instructions: String) {
        cartService.cartMemoryCache.currentCartController.updateSpecialInstructions(legacyItemId, instructions)
    }
}
