/*
 * Exposes the cart as a stream for service options and re-reads currentCart() on every cart event,
 * ignoring the event's own content.
 */
package com.instacart.client.checkout.v3.di

import com.instacart.client.api.cart.ICCart
import com.instacart.client.cart.ICCartService
import com.instacart.client.checkout.serviceoptions.ICServiceOptionsCartConfigUseCase

import io.reactivex.rxjava3.core.Observable

class ICCartServiceServiceOptionsCartConfigUseCase(
    private val cartService: ICCartService
) : ICServiceOptionsCartConfigUseCase {
    /**
     * The cart given to startWith is read when stream() is called, not on subscription, so a later
     * subscriber first receives that earlier snapshot.
     */
    override fun stream(): Observable<ICCart> {
        return cartService
            .cartEventStream()
            .map { cartService.currentCart() }
            .startWith(Observable.just(cartService.currentCart()))
    }
}
