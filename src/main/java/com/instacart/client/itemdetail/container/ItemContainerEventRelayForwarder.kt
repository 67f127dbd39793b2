/*
 * Forwards a carousel view event into a PublishRelay held as an untyped receiver. A receiver that
 * is not a PublishRelay fails the cast with ClassCastException.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.modules.items.details.ICItemDetailImageCarousel
import com.jakewharton.rxrelay3.PublishRelay

class ItemContainerEventRelayForwarder(private val receiver: Any?) :
    Function1<ICItemDetailImageCarousel.ViewEvent, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: ICItemDetailImageCarousel.ViewEvent) {
        (receiver as PublishRelay<ICItemDetailImageCarousel.ViewEvent>).accept(event)
    }
}
