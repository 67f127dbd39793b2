/*
 * Bridges sort and filter selections to listeners through a relay, with each selection paired with
 * a String. A PublishRelay delivers each applied pair only to current subscribers. It keeps no
 * replay and emits no terminal events.
 */
package com.instacart.client.main.integrations

import com.instacart.client.sortfilter.ICSortFilterEventBus
import com.instacart.client.sortfilter.ICSortFilterSelections
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import kotlin.Pair

class ICSortFilterEventBusImpl : ICSortFilterEventBus {
    private val relay = PublishRelay.create<Pair<String, ICSortFilterSelections>>()

    override fun applyFilters(pair: Pair<String, ICSortFilterSelections>) {
        relay.accept(pair)
    }

    override fun filtersAppliedEvents(): Observable<Pair<String, ICSortFilterSelections>> {
        return relay
    }
}
