/*
 * Keeps the last query in a BehaviorRelay that retains its latest value; reads fall back to an
 * empty string.
 */
package com.instacart.client.search

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.disposables.Disposable

class ICSearchQueryStoreImpl : ICSearchQueryStore {
    val relay = BehaviorRelay.create<String>()

    override fun clear() {
        relay.accept("")
    }

    /**
     * Before any accept the relay has no value, so this reads "", the same as after clear().
     */
    override var lastSearchQuery: String
        get() = relay.value.orEmpty()
        set(newQuery) {
            relay.accept(newQuery)
        }

    override fun start(): Disposable {
        // Subscribes without a consumer; disposing the returned Disposable ends the subscription.
        return relay.subscribe()
    }
}
