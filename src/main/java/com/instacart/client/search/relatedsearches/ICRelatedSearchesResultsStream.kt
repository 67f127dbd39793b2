/*
 * Supplies related-search results to the formula as an Rx stream, reading the current input from
 * the stream builder.
 */
package com.instacart.client.search.relatedsearches

import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import kotlin.Unit

class ICRelatedSearchesResultsStream(
    private val updates: StreamBuilder<ICRelatedSearchesFormula.Input, ICRelatedSearchesFormula.State>
) : RxStream<UCT<out List<Any>>> {

  /**
   * With a constant key, Formula keeps one subscription instead of restarting it when the input
   * changes.
   */
  override fun key(): Any {
    return Unit
  }

  override fun observable(): Observable<UCT<out List<Any>>> {
    val input = updates.input
    // Checked in order; the first null field throws with its name.
    input.cacheKey ?: throw NullPointerException("cacheKey")
    input.query ?: throw NullPointerException("query")
    input.retailerInventorySessionToken ?: throw NullPointerException("retailerInventorySessionToken")
    // No results source is available.
    throw NullPointerException()
  }

}
