/*
 * Exposes the filter event bus's applied-filter events as a Formula stream of (load id,
 * selections) pairs.
 */
package com.instacart.client.collections

import com.instacart.client.sortfilter.ICSortFilterSelections
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

internal class ICCollectionItemsFormulaFiltersAppliedStream(
    private val formula: ICCollectionItemsFormula
  ) : RxStream<Pair<String, ICSortFilterSelections>> {
    /**
     * The key is constant, so this stream keeps one subscription whatever the input or state.
     */
    override fun key(): Any {
      return Unit
    }
  
    override fun observable(): Observable<Pair<String, ICSortFilterSelections>> = with(formula) {
      filterEventBus.filtersAppliedEvents()
    }
  }
