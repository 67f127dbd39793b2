/*
 * Defines a storefront event bus where events can be published, cleared through consume, and
 * observed as an RxJava stream.
 */
package com.instacart.client.storefront

import io.reactivex.rxjava3.core.Observable

interface ICStorefrontEventBus {
    sealed interface Event {
        object Consumed: Event
        data class ChangeRetailer(val retailerId: String, val onRetailerLoaded: () -> Unit): Event
    }

    fun publish(event: Event)
    fun consume(event: Event)
    fun events(): Observable<Event>
}
