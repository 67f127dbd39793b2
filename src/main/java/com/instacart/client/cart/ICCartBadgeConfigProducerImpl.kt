package com.instacart.client.cart

import io.reactivex.rxjava3.core.Observable

/**
 * The cart badge follows the number of items in the current cart: the count at subscription, then
 * the count after each cart event, repeated values dropped. The counter animates on changes, not
 * on the first value.
 */
class ICCartBadgeConfigProducerImpl(
    private val cartService: ICCartService
) : ICCartBadgeConfigProducer {

    override fun events(): Observable<CartBadgeConfiguration> {
        return cartService.cartEventStream()
            .map { cartService.currentCart().getCartItemCount() }
            .startWithItem(cartService.currentCart().getCartItemCount())
            .distinctUntilChanged()
            .scan(CartBadgeConfiguration(count = null)) { previous, count ->
                CartBadgeConfiguration(count = count, shouldAnimateCounter = previous.count != null)
            }
            .skip(1)
    }
}
