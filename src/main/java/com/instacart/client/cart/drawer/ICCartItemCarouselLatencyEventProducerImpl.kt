/*
 * Publishes each image load result through a relay; subscribers see only results reported after
 * they subscribe, with no replay.
 */
package com.instacart.client.cart.drawer

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ICCartItemCarouselLatencyEventProducerImpl : ICCartItemCarouselLatencyEventProducer {

    private val relay = PublishRelay.create<Boolean>()

    override fun imageLoaded(success: Boolean) {
        relay.accept(success)
    }

    override fun imageLoadEvents(): Observable<Boolean> = relay
}
