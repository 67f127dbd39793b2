package com.instacart.client.itemdetail.container

import com.instacart.client.modules.items.details.ICItemDetailImageCarousel
import com.jakewharton.rxrelay3.PublishRelay
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound to a PublishRelay so carousel events reach the formula's event relay.
 */
class ItemContainerEventRelayForwarder(relay: Any) :
    Function1<ICItemDetailImageCarousel.ViewEvent, Unit>,
    FunctionReferenceImpl(1, relay, PublishRelay::class.java, "accept", "accept(Ljava/lang/Object;)V", 0) {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: ICItemDetailImageCarousel.ViewEvent) {
        (receiver as PublishRelay<ICItemDetailImageCarousel.ViewEvent>).accept(event)
    }
}
