package com.instacart.client.integrations.cart

import com.instacart.client.cart.ICCartService
import com.instacart.client.containers.cart.ICCartEventProducer

import io.reactivex.rxjava3.core.Observable

class ICCartEventProducerImpl(
    val cartService: ICCartService
) : ICCartEventProducer {
    /**
     * Carts with a blank id are skipped, so no events come from them. switchMap drops the previous
     * controller's events once a new one arrives.
     */
    override fun events(): Observable<Any> {
        return cartService
            .currentCartControllerStream()
            .filter { it.cart.properties.id.isNotBlank() }
            .switchMap { it.cartEventStream() }
    }
}
