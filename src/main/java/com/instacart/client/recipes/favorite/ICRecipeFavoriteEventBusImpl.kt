/*
 * Relays favorite-change signals: favoritismChanged pushes Unit into a PublishRelay, which reaches
 * only current subscribers and never replays earlier events.
 */
package com.instacart.client.recipes.favorite

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

internal class ICRecipeFavoriteEventBusImpl : ICRecipeFavoriteEventBus {
    private val relay = PublishRelay.create<Unit>()

    override fun favoritismChangeEvents(): Observable<Unit> {
        return relay
    }

    override fun favoritismChanged() {
        relay.accept(Unit)
    }
}
