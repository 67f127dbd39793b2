/*
 * Feeds filter-applied events from the formula's filter event bus into the search formula. Each
 * event pairs a string with sort-filter selections, and a constant key keeps one subscription.
 */
package com.instacart.client.search

import com.instacart.client.sortfilter.ICSortFilterSelections
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

internal class ICSearchFilterEventsStream(private val formula: ICSearchFormula) : RxStream<Pair<String, ICSortFilterSelections>> {
    override fun key() = Unit
    override fun observable(): Observable<Pair<String, ICSortFilterSelections>> =
        formula.filterEventBus
            .filtersAppliedEvents()
}
