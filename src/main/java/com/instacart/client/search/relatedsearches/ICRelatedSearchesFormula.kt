/*
 * Produces the list of related-search items through a Formula whose state holds one loading,
 * content or error value. Each evaluation registers ICRelatedSearchesUpdates, which feeds stream
 * emissions through ICRelatedSearchesResultsTransition to replace that state.
 */
package com.instacart.client.search.relatedsearches

import com.instacart.client.search.SearchResultLayoutQuery
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICRelatedSearchesFormula : Formula<ICRelatedSearchesFormula.Input, ICRelatedSearchesFormula.State, List<Any>>() {

  data class Input(
      val cacheKey: String?,
      val searchIds: List<String?>,
      val layout: SearchResultLayoutQuery.RelatedSearches?,
      val retailerInventorySessionToken: String?,
      val query: String?,
      val onSearchTermTapped: ((searchTerm: String) -> Unit)?
  )

  data class State(
      val results: UCT<List<Any>> = Type.Loading.UnitType
  )

  /**
   * The input is ignored here, so every start is in Loading and the first evaluation outputs an
   * empty list.
   */
  override fun initialState(input: Input): State = State()

  /**
   * Outputs the loaded results, or an empty list while they load or after an error.
   */
  override fun Snapshot<Input, State>.evaluate(): Evaluation<List<Any>> {
    val results = state.results.asLceType()
    return Evaluation(
      output = if (results is Type.Content) results.value else emptyList(),
      updates = context.updates(ICRelatedSearchesUpdates(this@ICRelatedSearchesFormula))
    )
  }
}
