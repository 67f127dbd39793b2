/*
 * Routes item quantity reads and writes to whichever cart controller the cart service's memory
 * cache currently holds.
 */
package com.instacart.client.cart

import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.items.ICItemCartUseCase
import com.instacart.client.items.ICItemQuantity
import io.reactivex.rxjava3.core.Observable

class ICItemCartUseCaseImpl(val cartService: ICCartService) : ICItemCartUseCase {
    override fun itemQuantityState(legacyItemId: ICLegacyItemId): Observable<ICItemQuantity> {
        // switchMap drops the previous controller's quantity stream when a new controller arrives,
        // so subscribers only see the current cart.
        return cartService.cartMemoryCache.currentCartControllerStream()
            .switchMap { controller -> controller.itemQuantityState(legacyItemId) }
    }

    override fun updateQuantity(legacyItemId: ICLegacyItemId, quantity: ICItemQuantity) {
        // Resolves the controller at call time, so a controller swap affects later calls only.
        cartService.cartMemoryCache.currentCartController.updateQuantity(legacyItemId, quantity)
    }
}
