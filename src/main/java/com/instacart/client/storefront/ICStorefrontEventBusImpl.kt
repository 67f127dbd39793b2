/*
 * Keeps the latest event in a BehaviorRelay so that late subscribers still receive it. The
 * Consumed sentinel marks that no event is pending, and it is hidden from observers.
 */
package com.instacart.client.storefront

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

internal class ICStorefrontEventBusImpl : ICStorefrontEventBus {

    private val relay = BehaviorRelay.createDefault<ICStorefrontEventBus.Event>(ICStorefrontEventBus.Event.Consumed)
    override fun publish(event: ICStorefrontEventBus.Event) {
        relay.accept(event)
    }

    override fun consume(event: ICStorefrontEventBus.Event) {
        // The reset happens only when the current event equals the given one. Since ChangeRetailer
        // is a data class, both the id and the callback must match.
        if (relay.value == event) {
            relay.accept(ICStorefrontEventBus.Event.Consumed)
        }
    }

    override fun events(): Observable<ICStorefrontEventBus.Event> {
        return relay
            .filter(ICNotConsumedPredicate)
    }
}
