/*
 * Implements the cart manager by handing each call to ICCartService. Updates go to the controller
 * held in the service's memory cache, the count is read from the current cart, and refresh and
 * update events are passed straight through.
 */
package com.instacart.client.cart

import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.quantity.ICQtyMeasure
import com.instacart.client.core.time.Milliseconds
import io.reactivex.rxjava3.core.Observable

class ICCartManagerImpl(val cartService: ICCartService) : ICCartManager {
    override fun batchCartUpdate(updates: List<ICCartItemUpdate>) {
        // The whole list goes to the current controller in a single batchUpdate call, in the
        // caller's order. An empty list is still passed on.
        cartService.cartMemoryCache.currentCartController.batchUpdate(updates.map {
            ICBatchCartUpdate(
                legacyItemId = ICLegacyItemId(it.legacyItemId),
                sourceType = it.sourceType,
                sourceValue = it.sourceValue,
                quantity = it.quantity,
                quantityMeasure = it.quantityMeasure?.let { ICQtyMeasure.fromType(it) },
                instructions = it.instructions,
                recipeId = it.recipeId,
                trackingParams = it.trackingParams,
                contentId = it.contentId,
                contentType = it.contentType,
                contentDetails = it.contentDetails,
            )
        })
    }

    /**
     * Read again on every access, so it follows the cart service's current cart instead of a
     * stored value.
     */
    override val itemCount: Int
        get() = cartService.currentCart().getCartItemCount()

    override fun forceRefresh() {
        cartService.forceRefresh()
    }

    override fun cartUpdatedStream(): Observable<Pair<String, Milliseconds?>> {
        // The identity map hands back the stream as declared here without changing its items.
        return cartService.cartUpdatedStream().map { it }
    }
}
