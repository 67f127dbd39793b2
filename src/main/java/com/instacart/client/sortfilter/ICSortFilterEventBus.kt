/*
 * Carries applied filter selections, each paired with a request key string, to subscribers as an
 * Observable stream.
 */
package com.instacart.client.sortfilter

import io.reactivex.rxjava3.core.Observable
import kotlin.Pair

interface ICSortFilterEventBus {
  fun filtersAppliedEvents(): Observable<Pair<String, ICSortFilterSelections>>
  fun applyFilters(event: Pair<String, ICSortFilterSelections>)
}
